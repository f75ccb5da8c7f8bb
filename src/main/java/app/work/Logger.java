/*
 * Abstract logger with one lazily created process-wide instance, plus a helper that builds tags by
 * adding a "WM-" prefix and cutting the result to 23 characters.
 */
package app.work;

import android.util.Log;

import app.utils.LevelLogger;

/** WorkManager-style logger: one shared instance, tags prefixed with "WM-". */
public abstract class Logger {
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * The volatile field lets the double-checked locking in get publish a fully built instance to
     * other threads.
     */
    private static volatile Logger instance;

    public static Logger get() {
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new LevelLogger(Log.INFO);
                }
            }
        }
        return instance;
    }

    public static String tag(String name) {
        String tag = "WM-" + name;
        // For example, "WM-" plus a 25-character name is 28 characters and is cut to its first 23,
        // while short names pass unchanged.
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    /** Same as {@link #tag(String)}. */
    public static String makeTag(String name) {
        return tag(name);
    }

    public abstract void debug(String tag, String message);

    public abstract void info(String tag, String message);

    public abstract void warning(String tag, String message);

    public abstract void error(String tag, String message, Throwable t);

    /**
     * Passes a null throwable, and Log.e then logs the message with no stack trace.
     */
    public void error(String tag, String message) {
        error(tag, message, null);
    }
}
