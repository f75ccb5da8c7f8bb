package com.bumptech.glide.load.engine;

/** Stand-in for Glide's Resource (obfuscated name as the app calls it). */
public interface x_2 {
    Object get();

    /** getSize(): the bytes the resource holds. */
    default int getSize() {
        return 1;
    }

    /** recycle(): the resource is no longer used. */
    default void recycle() {
    }
}
