package com.chat.uikit.enity;

/**
 * A user as the user API returns it, with the user's membership when asked within a group.
 */
public class UserInfo {
    public String uid;
    public String name;
    public String username;
    public String remark;
    public String vercode;
    public int follow;
    public int status;
    public GroupMember group_member;
    /** The user's limits, balance (cents) and whether a pay password is set (own user, config sync). */
    public com.chat.base.entity.UserLimit limit;
    public long account_count;
    public boolean password_new_set;

    /** The user's membership in a group. */
    public static class GroupMember {
        public String uid;
        public String group_no;
        public String name;
        public String username;
        public String remark;
        public String invite_uid;
        public int role;
        public int status;
        public int is_deleted;
        public int robot;
        public long version;
        public long forbidden_expir_time;
        public String created_at;
        public String updated_at;
    }
}
