package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's BottomAppBar (names as the app calls them): m/n/o pad for the bottom/left/right system
 * insets, s/u/t the bottom/left/right insets, c/d the running animators, l/m re-place the menu and the fab.
 */
public class BottomAppBar extends FrameLayout {
    public boolean m;
    public boolean n;
    public boolean o;
    public int s;
    public int t;
    public int u;
    public Animator c;
    public Animator d;

    public BottomAppBar(Context context) {
        super(context);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void l() {
    }

    public void m() {
    }
}
