package com.tencent.qcloud.tuikit.tuicallkit.manager.feature;

import android.content.res.AssetFileDescriptor;

/** Stand-in for TUICallKit's calling bell (plain: the call SDK is not here, no ring is played). */
public class CallingBellFeature {
    /** Body of the bell's "ring file opened" step. */
    public static void c(CallingBellFeature feature, AssetFileDescriptor descriptor) {
    }

    /** Body of the bell's delayed stop step. */
    public static void b(CallingBellFeature feature) {
    }
}
