package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

/**
 * The user's own profile.
 */
public class MyInfoActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
