package com.chat.base.entity;

/**
 * A channel's info as the API returns it.
 */
public class ChannelInfoEntity {
    public String channel_id;
    public byte channel_type;
    public String name;
    public String remark;
    public String avatar;
    public long max_message_seq;
    public long min_message_seq;
    /** 1: the channel's messages ask for read receipts. */
    public int receipt;
    public java.util.Map extra;
}
