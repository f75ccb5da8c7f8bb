package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the WuKongIM SDK's conversation manager (plain: keeps the synced message extras in memory). */
public class ConversationManager extends BaseManager {
    private static final ConversationManager INSTANCE = new ConversationManager();
    private final List<Object> msgExtras = new ArrayList<>();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /** Body of the SDK's sync callback: hands the synced conversations to the caller. */
    public static void e(WKSyncChat syncChat, ISyncConversationChatBack back, ConversationManager manager) {
        if (back != null) {
            back.onBack(syncChat);
        }
    }

    public void saveSyncMsgExtras(List<?> extras) {
        if (extras != null) {
            synchronized (msgExtras) {
                msgExtras.addAll(extras);
            }
        }
    }

    public void clearAll() {
        synchronized (msgExtras) {
            msgExtras.clear();
        }
    }

    /**
     * Deletes the channel's conversation entry (the stand-in keeps no conversation entries of its own); true when the
     * entry is gone.
     */
    public boolean deleteWitchChannel(String channelID, byte channelType) {
        return true;
    }
}
