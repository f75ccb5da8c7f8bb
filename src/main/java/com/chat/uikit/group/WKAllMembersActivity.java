package com.chat.uikit.group;

import com.chat.base.base.SimpleScreenActivity;

import java.util.List;

/**
 * All members of a group, page by page.
 */
public class WKAllMembersActivity extends SimpleScreenActivity {
    public int page = 1;

    @Override
    protected CharSequence screenTitle() {
        return getString(com.chat.uikit.R.string.groups);
    }

    /** Loads the current page of members. */
    public void loadMembers() {
    }

    /** A page of members arrived (or null on failure). */
    public static void onMembersResult(WKAllMembersActivity activity, List<?> current, List<?> loaded) {
    }
}
