package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Two stacked texts: a new text fades in (incomingView) while the old one fades out (outgoingView). */
public class FadingTextViewLayout extends FrameLayout {
    public TextView incomingView;
    public TextView outgoingView;

    public FadingTextViewLayout(Context context) {
        this(context, null);
    }

    public FadingTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        outgoingView = new TextView(context);
        incomingView = new TextView(context);
        addView(outgoingView);
        addView(incomingView);
    }
}
