/*
 * Gives a linear layout a GradientDrawable background whose fill color is changed through
 * setBgColor.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A layout with a round-cornered colored background. */
public class RoundLayout extends LinearLayout {
    private final GradientDrawable background = new GradientDrawable();

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GradientDrawable limits a corner radius to half the shorter side, so a 100 dp radius
        // gives fully round ends to views up to 200 dp tall.
        background.setCornerRadius(100 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        invalidate();
    }
}
