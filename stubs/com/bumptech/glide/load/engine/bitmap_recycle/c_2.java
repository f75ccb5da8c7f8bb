package com.bumptech.glide.load.engine.bitmap_recycle;

import java.util.List;

/** Stand-in for Glide's GroupedLinkedMap.LinkedEntry (obfuscated name as the app calls it). */
public class c_2 {
    /** The key. */
    public final h_2 a;
    /** The values of the key. */
    public List<Object> b;
    /** The previous entry. */
    public c_2 c;
    /** The next entry. */
    public c_2 d;

    public c_2(h_2 key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}
