package com.bumptech.glide.load.resource.bitmap;

/** Stand-in for Glide's RoundedCorners transformation (obfuscated name as the app calls it). */
public class y {
    public final int a;

    public y(int roundingRadius) {
        this.a = roundingRadius;
    }
}
