package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraAccessException;

/** Stand-in for androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat. */
public class CameraAccessExceptionCompat extends Exception {
    /**
     * CameraX offers getReason() and getCameraAccessException(); this stub has neither.
     */
    public final int reason;

    public CameraAccessExceptionCompat(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public static CameraAccessExceptionCompat toCameraAccessExceptionCompat(CameraAccessException exception) {
        return new CameraAccessExceptionCompat(exception.getReason(), exception);
    }
}
