package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannel;

/** Stand-in for the WuKongIM SDK's channel info provider: the app fetches a channel the SDK does not know. */
public interface IGetChannelInfo {
    WKChannel onGetChannelInfo(String channelID, byte channelType, IChannelInfoListener listener);
}
