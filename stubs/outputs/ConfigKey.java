package outputs;

import android.graphics.Rect;

/** Stand-in for CameraX's OutConfig (crop, rotation, mirroring, format). */
public class ConfigKey {
    public Rect cropRect = new Rect();
    public int rotationDegrees;
    public boolean mirroring;
    public int format;
}
