package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;
import com.bumptech.glide.load.engine.x_2;

/**
 * Stand-in for Glide's bitmap resources under one obfuscated name as the app calls it: a bitmap with its pool
 * (BitmapResource) or a bitmap drawable made lazily from a bitmap resource (LazyBitmapDrawableResource).
 */
public class d_2 implements x_2 {
    private final Bitmap bitmap;
    private final a_2 pool;
    private final Resources resources;
    private final x_2 bitmapResource;

    /** BitmapResource. */
    public d_2(Bitmap bitmap, a_2 pool) {
        this.bitmap = bitmap;
        this.pool = pool;
        this.resources = null;
        this.bitmapResource = null;
    }

    /** LazyBitmapDrawableResource. */
    public d_2(Resources resources, x_2 bitmapResource) {
        this.bitmap = null;
        this.pool = null;
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Object get() {
        if (bitmapResource != null) {
            return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
        }
        return bitmap;
    }

    @Override
    public int getSize() {
        if (bitmapResource != null) {
            return bitmapResource.getSize();
        }
        return bitmap == null ? 1 : bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        if (bitmapResource != null) {
            bitmapResource.recycle();
        } else if (pool != null && bitmap != null) {
            pool.c(bitmap);
        }
    }
}
