package com.tencent.thumbplayer.tcmedia.utils;

import android.util.Log;

/** Stand-in for ThumbPlayer's TPLogUtil. */
public final class TPLogUtil {
    private TPLogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag(tag), String.valueOf(e), e);
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? "TPPlayer" : tag;
    }
}
