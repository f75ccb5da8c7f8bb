package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The emoji panel under the chat input; it knows whether the soft keyboard is up. */
public class EmojiPanelView extends FrameLayout {
    public boolean keyboardVisible;

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
