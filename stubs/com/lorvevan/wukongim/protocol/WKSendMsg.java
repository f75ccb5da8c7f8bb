package com.lorvevan.wukongim.protocol;

/** Stand-in for the WuKongIM SDK's send packet: the fields of a message being sent. */
public class WKSendMsg {
    public String channelId;
    public byte channelType;
    public String clientMsgNo;
    public int clientSeq;
    public String payload;
    public String topicID;
}
