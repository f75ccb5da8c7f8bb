package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Material's ClippableRoundedCornerLayout (a: updateClipBoundsAndCornerRadius, as the app calls it); plain. */
public class ClippableRoundedCornerLayout extends FrameLayout {
    public ClippableRoundedCornerLayout(Context context) {
        super(context);
    }

    public ClippableRoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int left, int top, int right, int bottom, float cornerRadius) {
    }
}
