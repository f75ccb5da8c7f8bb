package com.chat.uikit.group;

import com.chat.base.base.SimpleScreenActivity;

import com.lorvevan.wukongim.entity.WKChannel;
/** Screen to rename a group (plain): the group channel it edits. */
public class UpdateGroupNameActivity extends SimpleScreenActivity {
    public WKChannel channel;
    public String uid = "";

    @Override
    protected CharSequence screenTitle() {
        return "Group name";
    }
}
