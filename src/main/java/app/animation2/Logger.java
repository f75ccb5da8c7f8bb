package app.animation2;

import android.util.Log;

/** The app's log: tagged lines to logcat, and named events (e.g. a boot error) as info lines. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** A warning line under the app's tag. */
    public static void w(String message) {
        Log.w("Logger", String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** Records an app event (its class name is the event's name). */
    public static void logEvent(Object event) {
        if (event != null) {
            Log.i("Event", event.getClass().getSimpleName());
        }
    }
}
