package com.lorvevan.wukongim.interfaces;

/** Stand-in for the WuKongIM SDK's channel avatar refresh listener. */
public interface IRefreshChannelAvatar {
    void onRefreshChannelAvatar(String channelID, byte channelType);
}
