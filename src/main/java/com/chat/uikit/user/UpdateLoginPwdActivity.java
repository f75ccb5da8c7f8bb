package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Changes the login password.
 */
public class UpdateLoginPwdActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
