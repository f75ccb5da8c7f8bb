package com.chat.base.common;

import com.lorvevan.wukongim.entity.WKChannelState;

/** Receives a channel's state (calling or not); null when it could not be loaded. */
public interface ChannelStateCallback {
    default void onChannelState(WKChannelState state) {
        onChannelStateChanged(state);
    }

    /** The name the chat screen's callbacks use for the same event. */
    default void onChannelStateChanged(WKChannelState state) {
    }
}
