package app.text.mask;

import app.media.ToastHelper;

/** Listener of the number keyboard; {@link #instance} also shows the keyboard screens' short messages. */
public interface OnKeyboardClickListener {
    OnKeyboardClickListener instance = new OnKeyboardClickListener() {
    };

    default void show(int type, String message) {
        ToastHelper.instance.show(type, message);
    }

    default void showMessage(String message) {
        ToastHelper.instance.show(message);
    }
}
