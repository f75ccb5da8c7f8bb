package com.chat.uikit.group;

import com.chat.base.base.SimpleScreenActivity;

import groupmember.MemberAdapter;

/**
 * Group member list screen: members page by page, filtered by a search key.
 */
public class TransferOwnerActivity extends SimpleScreenActivity {
    public int page = 1;
    public String searchKey = "";
    public MemberAdapter adapter;

    @Override
    protected CharSequence screenTitle() {
        return getString(com.chat.uikit.R.string.groups);
    }

    /** Loads the current page of members. */
    public void loadMembers() {
    }

    /** The screen's view binding. */
    public static Object getBinding(TransferOwnerActivity activity) {
        return activity.wkVBinding;
    }
}
