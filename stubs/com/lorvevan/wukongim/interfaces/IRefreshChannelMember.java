package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

/** Stand-in for the WuKongIM SDK's channel member refresh listener: a member row was saved. */
public interface IRefreshChannelMember {
    void onRefresh(WKChannelMember member, boolean isEnd);
}
