package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** Stand-in for Material's ExtendedFloatingActionButton (x / y are its extended start / end paddings, as the app reads them). */
public class ExtendedFloatingActionButton extends MaterialButton {
    public int x;
    public int y;
    /** The original layout height (-1: match parent, 0: wrap content). */
    public int F;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCollapsedPadding() {
        return 0;
    }
}
