package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's send options of one message. */
public class WKSendOptions {
    public WKMsgSetting setting = new WKMsgSetting();
    public WKMsgHeader header = new WKMsgHeader();
    public int flame;
    public int flameSecond;
    public long expire;
    public String topicID;
    public String robotID;
}
