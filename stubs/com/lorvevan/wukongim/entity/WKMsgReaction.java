package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's message reaction: who reacted with which emoji. */
public class WKMsgReaction {
    public String messageID;
    public String channelID;
    public byte channelType;
    public String uid;
    public String name;
    public String emoji;
    public long seq;
    public int isDeleted;
    public String createdAt;
}
