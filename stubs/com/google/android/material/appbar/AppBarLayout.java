package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.s2_2;

/** Stand-in for Material's AppBarLayout (g: last window insets, v: status-bar foreground; names as the app reads them). */
public class AppBarLayout extends LinearLayout {
    public s2_2 g;
    public Drawable v;

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The top window inset taken from the last insets. */
    public int getTopInset() {
        return g != null ? g.d() : 0;
    }
}
