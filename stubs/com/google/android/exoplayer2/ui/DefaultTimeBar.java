package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ExoPlayer's DefaultTimeBar (names as the app calls them): a the seek bounds, F the scrubber scale,
 * d hides the scrubber (plain).
 */
public class DefaultTimeBar extends View {
    public final Rect a = new Rect();
    public float F = 1.0f;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hideScrubber */
    public void d(boolean animate) {
    }
}
