package com.bumptech.glide.load.engine;

/** Stand-in for Glide's Resource (obfuscated name as the app calls it). */
public interface x_2 {
    Object get();
}
