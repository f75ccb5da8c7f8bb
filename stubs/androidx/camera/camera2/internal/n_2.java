package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.h_2;

import java.util.concurrent.Executor;

/**
 * Stand-in for camera2's CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper (obfuscated name as the app calls
 * it): hands each capture callback to the wrapped callback on its executor; c is a completer told of the next result.
 */
public class n_2 extends CameraCaptureSession.CaptureCallback {
    public final Executor a;
    public final CameraCaptureSession.CaptureCallback b;
    public h_2 c;

    public n_2(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.a = executor;
        this.b = callback;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        a.execute(() -> b.onCaptureCompleted(session, request, result));
        h_2 completer = c;
        if (completer != null) {
            c = null;
            completer.a(result);
        }
    }
}
