package com.chat.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs a task when an animation ends (kind 0: the target is a Runnable). */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorEndListener(Object target, int kind) {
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
