package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/** The round check box of the chat's multi-select rows. */
public class CheckBox extends android.widget.CheckBox {
    public CheckBox(Context context) {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
