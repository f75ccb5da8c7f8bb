package timing;

import android.util.Log;

/** Stand-in for a loader's shared initialization state and logging. */
public final class TimeSync {
    public static final Object lock = new Object();
    public static boolean initialized;

    private TimeSync() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
