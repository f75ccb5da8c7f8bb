package androidx.camera.core;

import android.graphics.Rect;
import android.util.Size;
import androidx.camera.core.impl.v_2;

/** Stand-in for a CameraX surface-processor output config (obfuscated name as the app calls it). */
public final class h_2 {
    public final Size a;
    public final Rect b;
    public final v_2 c;
    public final int d;
    public final boolean e;

    public h_2(Size size, Rect cropRect, v_2 camera, int rotationDegrees, boolean mirroring) {
        this.a = size;
        this.b = cropRect;
        this.c = camera;
        this.d = rotationDegrees;
        this.e = mirroring;
    }
}
