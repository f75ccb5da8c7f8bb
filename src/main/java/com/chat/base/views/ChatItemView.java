package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Row of a chat message; in multi-select mode (check box visible) a tap selects the row. */
public class ChatItemView extends LinearLayout {
    public boolean checkBoxVisible;
    /** Called with false when a tap in select mode toggles this row. */
    public Function1<? super Boolean, Unit> listener;

    public ChatItemView(Context context) {
        this(context, null);
    }

    public ChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkBoxVisible || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (checkBoxVisible) {
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.invoke(Boolean.FALSE);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
