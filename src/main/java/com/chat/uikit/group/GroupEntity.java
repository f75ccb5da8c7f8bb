package com.chat.uikit.group;

/** A group as the API lists it. */
public class GroupEntity {
    public String group_no;
    public String name;
    public String remark;
    public int member_count;
    public int status;
    public int save;
    public long version;
}
