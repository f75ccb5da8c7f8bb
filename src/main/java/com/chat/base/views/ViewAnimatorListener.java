package com.chat.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animation end of a screen's floating views (kind 22: the chat's tips bar slid away). */
public class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public ViewAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
