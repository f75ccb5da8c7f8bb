package com.lorvevan.wukongim.interfaces;

/** Stand-in for the WuKongIM SDK's channel member list provider. */
public interface IGetChannelMemberList {
    void request(String channelID, byte channelType, String keyword, int page, int limit,
                 IChannelMemberListResult result);
}
