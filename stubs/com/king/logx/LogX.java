package com.king.logx;

import android.util.Log;

/** Stand-in for LogX: logs to android.util.Log. */
public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
