package com.chat.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End listener of a view's enter animation; kind 2: the web container grew from the floating window to full
 * size, so the view is reset to its plain state.
 */
public class Preparator extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public Preparator(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2 && view != null) {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setAlpha(1f);
        }
    }
}
