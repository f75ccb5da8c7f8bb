package com.bumptech.glide.load.engine.bitmap_recycle;

/** Stand-in for Glide's Poolable key (obfuscated name as the app calls it): a() hands the key back to its pool. */
public interface h_2 {
    /** offer(). */
    void a();
}
