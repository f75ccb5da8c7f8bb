package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * Content layout of a popup menu window: a vertical list of items that the show animation fades in one by one.
 */
public class ActionBarPopupWindow$ActionBarPopupWindowLayout extends FrameLayout {
    /** Items by their position in the show animation. */
    public final HashMap<View, Integer> i = new HashMap<>();
    /** The item list. */
    public final LinearLayout p;
    /** Whether the menu opens upwards (animate from the last item). */
    public boolean f;
    /** Index of the item the animation starts from. */
    public int e_3;
    /** Final vertical scale of the background. */
    public float c = 1.0f;
    private PopupSwipeBackLayout swipeBack;
    private float backScaleY = 1.0f;
    private int backAlpha = 255;

    public ActionBarPopupWindow$ActionBarPopupWindowLayout(Context context) {
        super(context);
        p = new LinearLayout(context);
        p.setOrientation(LinearLayout.VERTICAL);
        addView(p, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getItemsCount() {
        return p.getChildCount();
    }

    public PopupSwipeBackLayout getSwipeBack() {
        return swipeBack;
    }

    public void setSwipeBack(PopupSwipeBackLayout swipeBack) {
        this.swipeBack = swipeBack;
    }

    public float getBackScaleY() {
        return backScaleY;
    }

    public void setBackScaleY(float value) {
        backScaleY = value;
        setScaleY(value);
    }

    public int getBackAlpha() {
        return backAlpha;
    }

    public void setBackAlpha(int value) {
        backAlpha = value;
        Drawable bg = getBackground();
        if (bg != null) {
            bg.setAlpha(value);
        }
        invalidate();
    }
}
