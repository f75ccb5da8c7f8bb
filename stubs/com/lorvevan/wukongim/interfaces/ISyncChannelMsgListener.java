package com.lorvevan.wukongim.interfaces;

/** Stand-in for the WuKongIM SDK's channel message sync request: the app fetches a range of messages. */
public interface ISyncChannelMsgListener {
    void syncChannelMsgs(String channelID, byte channelType, long startMessageSeq, long endMessageSeq, int limit,
                         int pullMode, ISyncChannelMsgBack back);
}
