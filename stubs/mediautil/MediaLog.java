package mediautil;

import android.util.Log;

/** Stand-in for ExoPlayer's Log. */
public final class MediaLog {

    private MediaLog() {
    }

    public static void log(String tag, String message, Throwable error) {
        // Skips ExoPlayer's log-level filter.
        Log.e(tag, message, error);
    }
}
