package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.s2_2;

/** Stand-in for Material's CollapsingToolbarLayout (A: last window insets, as the app reads it). */
public class CollapsingToolbarLayout extends FrameLayout {
    public s2_2 A;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
