package com.chat.uikit.chat;

import com.chat.base.base.SimpleScreenActivity;

/** The messages of a merged forward (plain). */
public class ChatMultiForwardDetailActivity extends SimpleScreenActivity {


    @Override
    protected CharSequence screenTitle() {
        return "Chat history";
    }
}
