package com.chat.base.views;

/** A click with nothing to hand over. */
public interface OnClickCallback {
    void onClick();
}
