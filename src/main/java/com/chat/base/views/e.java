package com.chat.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation end listener (obfuscated name as the app calls it); {@code kind} selects the role, {@code target} is
 * the animated owner. Kind 9: end of a popup menu's show animation (nothing left to do).
 */
public class e extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
