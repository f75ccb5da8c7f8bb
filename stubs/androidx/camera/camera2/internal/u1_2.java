package androidx.camera.camera2.internal;

import java.util.List;

/**
 * Stand-in for camera2's SynchronizedCaptureSession (obfuscated name as the app calls it): p its lock, q its deferred
 * surfaces. No session is open here.
 */
public class u1_2 {
    public final Object p = new Object();
    public List<?> q;

    /** isCameraCaptureSessionOpen. */
    public boolean n() {
        return false;
    }

    /** finishClose with a reason. */
    public void l(String reason) {
    }
}
