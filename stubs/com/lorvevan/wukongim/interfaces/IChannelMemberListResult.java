package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.List;

/** Stand-in for the WuKongIM SDK's channel member list result. */
public interface IChannelMemberListResult {
    void onResult(List<WKChannelMember> list);
}
