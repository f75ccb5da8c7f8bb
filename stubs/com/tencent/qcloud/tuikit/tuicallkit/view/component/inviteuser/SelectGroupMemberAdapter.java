package com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser;

import android.view.View;

/** Stand-in for TUICallKit's invite-member list adapter (plain: the call screen is not here). */
public class SelectGroupMemberAdapter {
    /** Click on a member row: toggles its selection. */
    public static void b(GroupMemberViewHolder holder, GroupMemberInfo info, View view) {
        if (info != null) {
            info.isSelected = !info.isSelected;
        }
    }

    /** A member row. */
    public static class GroupMemberViewHolder {
    }
}
