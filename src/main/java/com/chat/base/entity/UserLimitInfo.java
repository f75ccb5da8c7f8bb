package com.chat.base.entity;

/**
 * The user's role limits and wallet state as the API returns them.
 */
public class UserLimitInfo {
    public UserLimit limit;
    /** Wallet balance in cents. */
    public long account_count;
    public boolean password_new_set;
}
