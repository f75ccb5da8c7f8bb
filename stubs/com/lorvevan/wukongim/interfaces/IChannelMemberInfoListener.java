package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

/** Stand-in for the WuKongIM SDK's channel member info result listener. */
public interface IChannelMemberInfoListener {
    void onResult(WKChannelMember member);
}
