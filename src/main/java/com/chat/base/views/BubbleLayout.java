package com.chat.base.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chat.base.msgitem.WKChatIteMsgFromType;

/** The bubble around a chat message's content: its color follows the side (sent / received). */
public class BubbleLayout extends LinearLayout {
    public int contentType;
    public WKChatIteMsgFromType fromType;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the bubble's look from its place among the messages, the side and the message type. */
    public void setBubble(Object bgType, WKChatIteMsgFromType from, int contentType) {
        this.fromType = from;
        this.contentType = contentType;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        drawable.setColor(getContext().getColor(from == WKChatIteMsgFromType.SEND ? com.chat.base.R.color.sendBubble
                : com.chat.base.R.color.white));
        setBackground(drawable);
    }

    public void applyStyle(Object bgType, WKChatIteMsgFromType from, int contentType) {
        setBubble(bgType, from, contentType);
    }

    /** Horizontal padding of the bubble (what its content cannot use of its width). */
    public int getTotalHorizontalSpace() {
        return getPaddingLeft() + getPaddingRight();
    }
}
