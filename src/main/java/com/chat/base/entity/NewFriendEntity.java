package com.chat.base.entity;

/** A friend request as the new-friends list shows it; the token answers it. */
public class NewFriendEntity {
    public String id;
    public String apply_uid;
    public String apply_name;
    public String to_uid;
    public String remark;
    public int status;
    public String token;
    public String created_at;
}
