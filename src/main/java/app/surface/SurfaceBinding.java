package app.surface;

import android.util.Size;

/** Binds a surface request to a preview's SurfaceView (plain). */
public class SurfaceBinding {
    public SurfacePreview preview;
    public androidx.camera.core.z1_2 request;
    public Object listener;
    public Size resolution;
    public boolean completed;
    public boolean invalidated;

    public void clear() {
        request = null;
        resolution = null;
    }

    public boolean tryAttach() {
        return false;
    }
}
