package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Sets or clears the screen lock password.
 */
public class ScreenLockPwdActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
