/*
 * Logs via android.util.Log; null prints "null".
 */
package com.tencent.liteav.base.util;

import android.util.Log;

/** Stand-in for LiteAV's log helper. */
public final class LiteavLog {
    private LiteavLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
