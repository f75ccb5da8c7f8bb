package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

/** Stand-in for Glide's RequestListener (obfuscated name as the app calls it). */
public interface f_2 {
    /** onLoadFailed. */
    void a(GlideException e);

    /** onResourceReady. */
    void c(Object resource);
}
