package com.chat.uikit.group;

import com.lorvevan.wukongim.entity.WKChannelMember;

/**
 * A group member row of the member pickers.
 */
public class GroupMemberEntity {
    public WKChannelMember member;
    /** 1 when the row can be picked. */
    public int isCanCheck = 1;
    /** 1 when picked. */
    public int checked;

    public GroupMemberEntity() {
    }

    public GroupMemberEntity(WKChannelMember member) {
        this.member = member;
    }
}
