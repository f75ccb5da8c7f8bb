package com.lorvevan.wukongim.interfaces;

/** Stand-in for the WuKongIM SDK's channel member sync request. */
public interface ISyncChannelMembers {
    void onSyncChannelMembers(String channelID, byte channelType);
}
