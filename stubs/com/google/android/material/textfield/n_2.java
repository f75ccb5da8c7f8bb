package com.google.android.material.textfield;

import android.view.View;

/** Stand-in for Material's EndIconDelegate (d: the end icon view; obfuscated names as the app calls them). */
public class n_2 {
    public View d;
}
