package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Stand-in for camera2's session state-callback executor wrapper (obfuscated name as the app calls it): a is the
 * wrapped callback, b the executor each call is handed to.
 */
public class e extends CameraCaptureSession.StateCallback {
    public final CameraCaptureSession.StateCallback a;
    public final Executor b;

    public e(CameraCaptureSession.StateCallback callback, Executor executor) {
        this.a = callback;
        this.b = executor;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        b.execute(() -> a.onConfigured(session));
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        b.execute(() -> a.onConfigureFailed(session));
    }

    @Override
    public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
        b.execute(() -> a.onSurfacePrepared(session, surface));
    }
}
