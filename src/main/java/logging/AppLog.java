/*
 * Writes info-level lines to the Android log under the caller's tag.
 */
package logging;

import android.util.Log;

/** The app's log. */
public final class AppLog {
    private AppLog() {
    }

    public static void write(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
