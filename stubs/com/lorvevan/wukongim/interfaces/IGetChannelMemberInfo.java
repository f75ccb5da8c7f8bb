package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

/** Stand-in for the WuKongIM SDK's channel member info provider. */
public interface IGetChannelMemberInfo {
    WKChannelMember onResult(String channelID, byte channelType, String uid, IChannelMemberInfoListener listener);
}
