package com.chat.uikit.group;

/** A group as the API lists it; one group also with the user's role (1 owner, 2 manager) and settings. */
public class GroupEntity {
    public String group_no;
    public String name;
    public String remark;
    public int member_count;
    public int status;
    public int save;
    public long version;
    public int role;
    public int mute;
    public int top;
    public int receipt;
    public int forbidden;
    public int invite;
}
