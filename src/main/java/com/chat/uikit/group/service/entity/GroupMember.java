package com.chat.uikit.group.service.entity;

/** A group member as the member sync of the API gives it. */
public class GroupMember {
    public String uid;
    public String group_no;
    public String name;
    public String username;
    public String remark;
    public String invite_uid;
    public String vercode;
    public int role;
    public int status;
    public int robot;
    public int is_deleted;
    public long version;
    public long forbidden_expir_time;
    public String created_at;
    public String updated_at;
}
