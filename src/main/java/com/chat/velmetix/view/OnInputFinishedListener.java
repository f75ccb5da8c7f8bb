package com.chat.velmetix.view;

/**
 * Told when all digits of a {@link PayEditText} are entered.
 */
public interface OnInputFinishedListener {
    void onInputFinished(String password);
}
