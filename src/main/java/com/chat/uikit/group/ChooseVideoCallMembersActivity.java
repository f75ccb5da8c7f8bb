package com.chat.uikit.group;

import com.chat.base.base.SimpleScreenActivity;

import groupmember.MemberAdapter;

/**
 * Group member list screen: members page by page, filtered by a search key.
 */
public class ChooseVideoCallMembersActivity extends SimpleScreenActivity {
    public int page = 1;
    public String searchKey = "";
    public MemberAdapter adapter;

    @Override
    protected CharSequence screenTitle() {
        return getString(com.chat.uikit.R.string.groups);
    }

    /** Redraws the member list. */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Loads the current page of members. */
    public void loadMembers() {
    }

    /** The screen's view binding. */
    public static Object getBinding(ChooseVideoCallMembersActivity activity) {
        return activity.wkVBinding;
    }
}
