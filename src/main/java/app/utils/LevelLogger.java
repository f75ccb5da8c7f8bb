/*
 * Logger that writes a line to logcat only when minLevel is at or below that level's
 * android.util.Log priority.
 */
package app.utils;

import android.util.Log;

import app.work.Logger;

/** Logger writing to logcat from a minimum level on. */
public class LevelLogger extends Logger {
    public final int minLevel;

    public LevelLogger(int minLevel) {
        this.minLevel = minLevel;
    }

    @Override
    public void debug(String tag, String message) {
        // Log priorities rise from VERBOSE to ERROR, so the instance Logger.get builds with
        // Log.INFO drops debug lines, and a minLevel of Log.WARN lets only warning and error
        // through.
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    @Override
    public void info(String tag, String message) {
        if (minLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    @Override
    public void warning(String tag, String message) {
        if (minLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    @Override
    public void error(String tag, String message, Throwable t) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message, t);
        }
    }
}
