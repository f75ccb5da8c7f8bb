package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;

/**
 * Stand-in for Glide's Glide class as the app names it directly: with(context) hands out a request manager; a is the
 * bitmap pool and c the Glide context (a wrapper of the application context).
 */
public class Glide extends b_2 {
    /** The bitmap pool. */
    public final a_2 a;
    /** The Glide context. */
    public final ContextWrapper c;

    public Glide(Context context, a_2 bitmapPool) {
        this.c = new ContextWrapper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        this.a = bitmapPool;
    }

    /** with(context): the request manager of this context. */
    public static l_2 with(Context context) {
        return d(context);
    }
}
