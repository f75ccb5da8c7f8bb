package com.chat.uikit.search;

import com.chat.base.base.SimpleScreenActivity;

/** Message search results (plain). */
public class SearchMsgResultActivity extends SimpleScreenActivity {


    @Override
    protected CharSequence screenTitle() {
        return "Search";
    }
}
