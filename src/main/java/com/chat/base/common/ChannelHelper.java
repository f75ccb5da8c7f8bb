package com.chat.base.common;

import com.lorvevan.wukongim.WKIM;

/** Reloads a channel's info after a change, so the screens that show it refresh. */
public class ChannelHelper {
    public static final ChannelHelper instance = new ChannelHelper();

    /** Asks for the channel's info again; the listener (if any) gets the API's answer too. */
    public void refresh(String channelId, byte channelType, ChannelInfoListener listener) {
        if (channelId == null) {
            return;
        }
        if (listener != null) {
            TaskExecutor.INSTANCE.updateChannel(channelId, channelType, listener);
        }
        WKIM.getInstance().getChannelManager().fetchChannelInfo(channelId, channelType);
    }
}
