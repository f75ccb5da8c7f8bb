package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's conversation list item. */
public class WKUIConversationMsg {
    public String clientMsgNo;
    public String channelID;
    public byte channelType;
    public long lastMsgTimestamp;
    public int unreadCount;
    private WKMsg wkMsg;
    private WKChannel wkChannel;

    /**
     * Both getters here only give back what was set, whereas the SDK's load the message by
     * clientMsgNo and the channel by id and type when unset.
     */
    public WKMsg getWkMsg() {
        return wkMsg;
    }

    public void setWkMsg(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }

    public WKChannel getWkChannel() {
        return wkChannel;
    }

    public void setWkChannel(WKChannel wkChannel) {
        this.wkChannel = wkChannel;
    }
}
