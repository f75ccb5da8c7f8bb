package com.google.android.material.internal;

import android.graphics.Typeface;

/** Stand-in for Material's TextDrawableHelper (obfuscated name as the app calls it). */
public class d_2 {
    /** Applies the typeface; true when it changed. */
    public boolean m(Typeface typeface) {
        return false;
    }

    /** Applies the typeface (the name the font callback uses); true when it changed. */
    public boolean o(Typeface typeface) {
        return m(typeface);
    }

    /** Marks the text width dirty. */
    public void i(boolean dirty) {
    }
}
