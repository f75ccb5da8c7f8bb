package app.text.mask;

import app.media.ToastHelper;

/**
 * Listener of the number keyboard (onKeyClick: a digit key, onDeleteClick: the delete key); {@link #instance} also
 * shows the keyboard screens' short messages.
 */
public interface OnKeyboardClickListener {
    OnKeyboardClickListener instance = new OnKeyboardClickListener() {
    };

    default void onKeyClick(String key) {
    }

    default void onDeleteClick() {
    }

    default void show(int type, String message) {
        ToastHelper.instance.show(type, message);
    }

    default void showMessage(String message) {
        ToastHelper.instance.show(message);
    }
}
