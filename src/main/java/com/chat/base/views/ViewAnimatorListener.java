package com.chat.base.views;

/** Animation end of a screen's floating views (kind 22: the chat's tips bar slid away); the same as AnimatorEndListener. */
public class ViewAnimatorListener extends AnimatorEndListener {
    public ViewAnimatorListener(Object target, int kind) {
        super(target, kind);
    }
}
