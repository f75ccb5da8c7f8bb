package com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser;

/** Stand-in for TUICallKit's invite-list member (plain). */
public class GroupMemberInfo {
    public String userId = "";
    public String avatar = "";
    public boolean isSelected;
}
