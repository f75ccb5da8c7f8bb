package com.chat.base.ui.components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Swipe-back container of a popup menu (sub-menus slide over the main one).
 */
public class PopupSwipeBackLayout extends FrameLayout {
    /** How far a sub-menu has slid in (0: main menu, 1: sub-menu), as an animator sets it. */
    public float transitionProgress;

    public PopupSwipeBackLayout(Context context) {
        super(context);
    }

    /** Closes an open sub-menu, going back to the main one. */
    public void b() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    /** Lays the sub-menus out for the current transition progress (plain: nothing moves). */
    public void applyTransition() {
    }
}
