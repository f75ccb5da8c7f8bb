package com.bumptech.glide.load.engine;

/** Stand-in for Glide's DiskCacheStrategy (obfuscated name as the app calls it). */
public final class k_2 {
    public static final k_2 a = new k_2("ALL");
    public static final k_2 b = new k_2("DATA");
    public static final k_2 c = new k_2("NONE");
    public final String name;

    private k_2(String name) {
        this.name = name;
    }
}
