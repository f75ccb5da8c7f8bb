package com.google.android.material.internal;

import android.graphics.Typeface;

/** Stand-in for Material's font-applied callback (obfuscated name as the app calls it). */
public interface h_2 {
    void h(Typeface typeface);
}
