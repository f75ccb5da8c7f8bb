package com.lorvevan.wukongim.msgmodel;

/** Stand-in for the WuKongIM SDK's reply of a message content: the message replied to and its content. */
public class WKReply {
    public String message_id;
    public long message_seq;
    public String from_uid;
    public String from_name;
    public WKMessageContent payload;
    public int revoke;
}
