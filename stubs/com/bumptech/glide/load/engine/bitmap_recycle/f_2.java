package com.bumptech.glide.load.engine.bitmap_recycle;

import java.lang.reflect.Array;

/** Stand-in for Glide's ArrayPool (obfuscated name as the app calls it): hands out fresh arrays. */
public class f_2 {
    /** get: an array of the given array class with at least this many elements. */
    public Object e(int size, Class<?> arrayClass) {
        Class<?> component = arrayClass.isArray() ? arrayClass.getComponentType() : byte.class;
        return Array.newInstance(component, size);
    }

    /** put: the array is no longer used. */
    public void k(Object array) {
    }
}
