package com.chat.uikit.contacts;

import com.chat.base.base.SimpleScreenActivity;

/** Friend requests screen (plain), page by page. */
public class NewFriendsActivity extends SimpleScreenActivity {
    public int page = 1;

    /** Loads a page of friend requests. */
    public void loadData(int page) {
        this.page = page;
    }

    @Override
    protected CharSequence screenTitle() {
        return "New friends";
    }
}
