package threading;

import android.os.Looper;

/** Stand-in for CameraX's Threads.checkMainThread. */
public final class Threads {

    private Threads() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
