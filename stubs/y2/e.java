package y2;

import android.os.Looper;

/** Stand-in for CameraX's Threads (obfuscated name as the app calls it). */
public final class e {
    private e() {
    }

    /** checkMainThread. */
    public static void f() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
