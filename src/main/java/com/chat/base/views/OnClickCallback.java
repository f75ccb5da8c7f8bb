package com.chat.base.views;

import app.chat.action2.MenuAction;

/** A click with nothing to hand over (what a module's login menu runs). */
public interface OnClickCallback extends MenuAction {
    void onClick();
}
