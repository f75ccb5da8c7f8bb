package com.luck.picture.lib.utils;

import android.content.Context;

/** Stand-in for PictureSelector's DensityUtil. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
