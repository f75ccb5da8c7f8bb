package com.chat.uikit.search;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Searches a user (extra "phone" fills the search box).
 */
public class SearchUserActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
