package com.chat.uikit.enity;

/**
 * A phone contact and the app user behind it.
 */
public class MailListEntity {
    public String name;
    public String phone;
    public String zone;
    public String uid;
    public String vercode;
    public int is_friend;
}
