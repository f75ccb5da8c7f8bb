package com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.gridimage;

import android.graphics.Bitmap;

/** Stand-in for TUICallKit's group avatar grid synthesizer (plain: no grid image is composed). */
public class GridImageSynthesizer {
    /** The images and size of one grid avatar. */
    public static class GridImageData {
    }

    /** Body of the "load the grid" step. */
    public static void b(String key, GridImageSynthesizer synthesizer, GridImageData data) {
    }

    /** Body of the "grid image ready" step. */
    public static void a(GridImageSynthesizer synthesizer, String key, Bitmap bitmap) {
    }
}
