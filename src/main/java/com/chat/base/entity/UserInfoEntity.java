package com.chat.base.entity;

/**
 * The logged-in user as the login API returns it and {@code AppConfig} keeps it.
 */
public class UserInfoEntity {
    public String uid;
    public String name;
    public String username;
    public String token;
    public String im_token;
    public String phone;
    public String zone;
    public String rsa_public_key;
    /** Login string used in the session key (id-loginStr). */
    public String loginStr;
    public String chat_pwd;
    public String lock_screen_pwd;
    public int lock_after_minute;
    /** Wallet balance in cents. */
    public long account_count;
    public boolean password_new_set;
    public UserLimit limit;
}
