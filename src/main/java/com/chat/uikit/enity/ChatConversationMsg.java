package com.chat.uikit.enity;

import com.lorvevan.wukongim.entity.WKUIConversationMsg;

/** A row of the conversation list: the conversation and its display flags (pinned, calling, what to redraw). */
public class ChatConversationMsg {
    public WKUIConversationMsg uiConversationMsg;
    /** 1 when the channel is pinned to the top. */
    public int isTop;
    /** 1 while a call runs in the channel. */
    public int isCalling;
    public boolean isRefreshChannelInfo;
    public boolean isResetCounter;

    public ChatConversationMsg(WKUIConversationMsg uiConversationMsg) {
        this.uiConversationMsg = uiConversationMsg;
        if (uiConversationMsg != null && uiConversationMsg.getWkChannel() != null) {
            isTop = uiConversationMsg.getWkChannel().top;
        }
    }
}
