package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;

/** Stand-in for Glide's Downsampler decode callbacks (obfuscated name as the app calls it). */
public interface o_2 {
    /** onDecodeComplete. */
    void a(Bitmap bitmap, a_2 pool);

    /** onObtainBounds. */
    default void b() {
    }
}
