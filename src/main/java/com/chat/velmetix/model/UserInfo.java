package com.chat.velmetix.model;

/**
 * The user's wallet state: balance in cents and whether a pay password is set.
 */
public class UserInfo {
    public String uid;
    public String name;
    public long account_count;
    public boolean password_new_set;
}
