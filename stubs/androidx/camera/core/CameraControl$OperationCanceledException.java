package androidx.camera.core;

/** Stand-in for androidx.camera.core.CameraControl.OperationCanceledException (named with its binary name, as the app does). */
public final class CameraControl$OperationCanceledException extends Exception {
    public CameraControl$OperationCanceledException(String message) {
        super(message);
    }
}
