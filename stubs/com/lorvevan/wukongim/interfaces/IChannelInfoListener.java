package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannel;

/** Stand-in for the WuKongIM SDK's channel info result listener. */
public interface IChannelInfoListener {
    void onResult(WKChannel channel);
}
