package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

import com.lorvevan.wukongim.entity.WKChannel;
/** Screen to set a friend's remark (plain): the friend's uid. */
public class SetUserRemarkActivity extends SimpleScreenActivity {
    public WKChannel channel;
    public String uid = "";

    @Override
    protected CharSequence screenTitle() {
        return "Remark";
    }
}
