package com.chat.uikit.group;

import com.chat.base.base.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

import groupmember.MemberAdapter;

/**
 * Group member list screen: members page by page, filtered by a search key.
 */
public class DeleteGroupMemberActivity extends SimpleScreenActivity {
    public int page = 1;
    public String searchKey = "";
    public MemberAdapter adapter;

    /** Uids picked for removal. */
    public final List<String> selectedUids = new ArrayList<>();

    /** Redraws the member list. */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(com.chat.uikit.R.string.groups);
    }

    /** Loads the current page of members. */
    public void loadMembers() {
    }

    /** The screen's view binding. */
    public static Object getBinding(DeleteGroupMemberActivity activity) {
        return activity.wkVBinding;
    }
}
