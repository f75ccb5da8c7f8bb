package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.internal.ScrimInsetsFrameLayout;

/** Stand-in for Material's NavigationView. */
public class NavigationView extends ScrimInsetsFrameLayout {
    public NavigationView(Context context) {
        super(context);
    }

    /**
     * Inflates no menu or header, unlike Material's view.
     */
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
