package com.chat.login;

/**
 * Button listener of {@link BootErrorPopup}: {@code button} is {@link BootErrorPopup#BUTTON_RETRY} or
 * {@link BootErrorPopup#BUTTON_CHANGE_ID}.
 */
public interface BootErrorButtonListener {
    void onBootErrorClick(int button);
}
