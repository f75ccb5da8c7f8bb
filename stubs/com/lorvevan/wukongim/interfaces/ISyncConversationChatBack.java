package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKSyncChat;

/** Stand-in for the WuKongIM SDK's conversation sync result callback. */
public interface ISyncConversationChatBack {
    void onBack(WKSyncChat syncChat);
}
