package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** Stand-in for Material's ExtendedFloatingActionButton (x / y are its extended start / end paddings, as the app reads them). */
public class ExtendedFloatingActionButton extends MaterialButton {
    public int x;
    public int y;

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
