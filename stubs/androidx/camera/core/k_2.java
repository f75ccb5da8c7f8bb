package androidx.camera.core;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Stand-in for CameraX's SurfaceRequest.TransformationInfo (obfuscated name as the app calls it): a crop rect,
 * b rotation degrees, c target rotation, d whether there is a camera transform, e sensor-to-buffer transform.
 */
public final class k_2 {
    public final Rect a;
    public final int b;
    public final int c;
    public final boolean d;
    public final Matrix e;

    public k_2(Rect cropRect, int rotationDegrees, int targetRotation, boolean hasCameraTransform, Matrix transform) {
        this.a = cropRect;
        this.b = rotationDegrees;
        this.c = targetRotation;
        this.d = hasCameraTransform;
        this.e = transform;
    }
}
