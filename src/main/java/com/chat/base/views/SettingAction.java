package com.chat.base.views;

/**
 * A pending setting change: the new value, which setting (kind) and the screen that asked for it.
 */
public class SettingAction {
    public final int value;
    public final int kind;
    public final Object target;

    public SettingAction(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }
}
