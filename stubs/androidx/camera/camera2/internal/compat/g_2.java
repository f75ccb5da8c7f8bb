package androidx.camera.camera2.internal.compat;

import android.os.Handler;

/** Stand-in for camera2's CameraCaptureSessionCompat impl below API 28 (obfuscated name as the app calls it): a its handler. */
public class g_2 {
    public final Handler a;

    public g_2(Handler handler) {
        this.a = handler;
    }
}
