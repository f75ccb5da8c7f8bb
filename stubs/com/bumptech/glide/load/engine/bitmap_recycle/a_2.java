package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

/** Stand-in for Glide's BitmapPool (obfuscated name as the app calls it). */
public interface a_2 {
    /** get: a bitmap of this size, cleared. */
    Bitmap a(int width, int height, Bitmap.Config config);

    /** put: hands a bitmap back to the pool. */
    void c(Bitmap bitmap);

    /** getDirty: a bitmap of this size, contents undefined. */
    Bitmap j(int width, int height, Bitmap.Config config);

    /** trimMemory. */
    default void k(int level) {
    }

    /** clearMemory. */
    default void l() {
    }
}
