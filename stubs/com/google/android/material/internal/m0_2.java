package com.google.android.material.internal;

import android.view.View;

/** Stand-in for Material's ViewUtils (obfuscated name as the app calls it). */
public class m0_2 {
    /** Whether the view is laid out right to left. */
    public static boolean g(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
