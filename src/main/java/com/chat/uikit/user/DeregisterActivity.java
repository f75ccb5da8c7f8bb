package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Deletes the account.
 */
public class DeregisterActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
