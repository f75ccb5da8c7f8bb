package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

/** Stand-in for camera2's CameraCaptureSessionCompat impl from API 28 (obfuscated name as the app calls it). */
public class f_2 {
    public final CameraCaptureSession a;
    public final Object b;

    public f_2(CameraCaptureSession session, Object unused) {
        this.a = session;
        this.b = unused;
    }
}
