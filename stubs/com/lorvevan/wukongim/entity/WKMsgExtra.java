package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/** Stand-in for the WuKongIM SDK's server-side message extra (read counts, revoke, edit). */
public class WKMsgExtra {
    public String messageID;
    public String channelID;
    public byte channelType;
    public int readed;
    public int readedCount;
    public int unreadCount;
    public int revoke;
    public String revoker;
    public long extraVersion;
    public String contentEdit;
    public WKMessageContent contentEditMsgModel;
}
