package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

/** Stand-in for camera2's session state-callback executor wrapper (obfuscated name as the app calls it): a is the wrapped callback. */
public class e {
    public final CameraCaptureSession.StateCallback a;

    public e(CameraCaptureSession.StateCallback callback) {
        this.a = callback;
    }
}
