package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

/** Stand-in for the WuKongIM SDK's listener told when a stored message changed. */
public interface IRefreshMsg {
    void onRefresh(WKMsg msg, boolean isEnd);
}
