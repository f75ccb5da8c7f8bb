package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.x_2;

/**
 * Stand-in for Glide's simple resources under one obfuscated name as the app calls it: a byte array (BytesResource)
 * or an animated drawable (AnimatedImageDrawable resource).
 */
public class b0_2 implements x_2 {
    private final Object value;

    /** A byte-array resource. */
    public b0_2(byte[] bytes) {
        this.value = bytes;
    }

    /** An animated-drawable resource. */
    public b0_2(Drawable drawable, int kind) {
        this.value = drawable;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public int getSize() {
        if (value instanceof byte[]) {
            return ((byte[]) value).length;
        }
        if (value instanceof Drawable) {
            Drawable d = (Drawable) value;
            return Math.max(1, d.getIntrinsicWidth()) * Math.max(1, d.getIntrinsicHeight()) * 4 * 2;
        }
        return 1;
    }

    @Override
    public void recycle() {
        if (value instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) value).stop();
            ((AnimatedImageDrawable) value).clearAnimationCallbacks();
        }
    }
}
