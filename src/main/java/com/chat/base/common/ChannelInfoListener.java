package com.chat.base.common;

import com.chat.base.entity.ChannelInfoEntity;

/**
 * Receives a channel's info from the API.
 */
public interface ChannelInfoListener {
    void onChannelInfo(int code, String msg, ChannelInfoEntity channelInfoEntity);
}
