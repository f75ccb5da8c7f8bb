package com.google.android.material.behavior;

import android.view.View;

import app.chat.support.ChatHelper;

/**
 * Stand-in for Material's SwipeDismissBehavior (b: dismiss listener, e: swipe direction, x: canSwipeDismissView;
 * names as the app calls them). Plain: no view can be swiped away.
 */
public class SwipeDismissBehavior {
    public ChatHelper b;
    public int e;

    public boolean x(View view) {
        return false;
    }
}
