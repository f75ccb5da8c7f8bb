package com.tencent.thumbplayer.tcmedia.core.common;

import android.os.Build;

/** Stand-in for ThumbPlayer's TPSystemInfo. */
public class TPSystemInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static String getDeviceName() {
        return Build.MODEL;
    }
}
