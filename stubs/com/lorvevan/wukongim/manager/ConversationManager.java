package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.entity.WKSyncConvMsg;
import com.lorvevan.wukongim.entity.WKSyncRecent;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.lorvevan.wukongim.interfaces.IAllConversations;
import com.lorvevan.wukongim.interfaces.IDeleteConversationMsg;
import com.lorvevan.wukongim.interfaces.ISyncConversationChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.DispatchRunnable;

/**
 * Stand-in for the WuKongIM SDK's conversation manager. A sync (on connection) asks the app's sync listener for the
 * conversations; the answer's recent messages go into the message store ({@link #e}, run by the SDK's runnable
 * kind 8), which tells its listeners, and each conversation's unread count is kept (a message received later adds
 * one, {@link #updateRedDot} sets it). The conversations ({@link #getAll}) are the channels with messages in the store,
 * each with its newest message and unread count. Deleting a conversation tells the delete listeners. Synced message
 * extras are kept in memory.
 */
public class ConversationManager extends BaseManager {
    private static final ConversationManager INSTANCE = new ConversationManager();
    private final List<Object> msgExtras = new ArrayList<>();
    private final Map<String, IDeleteConversationMsg> deleteListeners = new LinkedHashMap<>();
    /** The unread count by channel ("type/id"). */
    private final Map<String, Integer> unread = new HashMap<>();
    private ISyncConversationChat syncListener;

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public void addOnSyncConversationListener(ISyncConversationChat listener) {
        syncListener = listener;
    }

    /** Asks the app's listener for the conversations (20 recent messages each) and keeps what it answers. */
    public void syncChat(ISyncConversationChatBack done) {
        ISyncConversationChat listener = syncListener;
        if (listener != null) {
            listener.syncConversationChat("", 20, 0L, chat -> new DispatchRunnable(this, 8, chat, done).run());
        }
    }

    /** Body of the SDK's sync callback: keeps the synced conversations' recent messages, then tells the caller. */
    public static void e(WKSyncChat syncChat, ISyncConversationChatBack back, ConversationManager manager) {
        if (syncChat != null && syncChat.conversations != null) {
            List<WKMsg> msgs = new ArrayList<>();
            for (WKSyncConvMsg conversation : syncChat.conversations) {
                for (WKSyncRecent recent : conversation.recents == null ? new ArrayList<WKSyncRecent>()
                        : conversation.recents) {
                    msgs.add(recent.toMsg(conversation.channel_id, conversation.channel_type));
                }
            }
            for (WKSyncConvMsg conversation : syncChat.conversations) {
                manager.updateRedDot(conversation.channel_id, conversation.channel_type, conversation.unread);
            }
            MsgManager.getInstance().saveSyncMessages(msgs, false);
        }
        if (syncChat != null) {
            CmdManager.getInstance().handleCmds(syncChat.cmds);
        }
        if (back != null) {
            back.onBack(syncChat);
        }
    }

    public void addOnDeleteMsgListener(String key, IDeleteConversationMsg listener) {
        synchronized (deleteListeners) {
            deleteListeners.put(key, listener);
        }
    }

    public void removeOnDeleteMsgListener(String key) {
        synchronized (deleteListeners) {
            deleteListeners.remove(key);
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
        synchronized (unread) {
            unread.clear();
        }
    }

    /** Sets the channel's unread count. */
    public void updateRedDot(String channelID, byte channelType, int redDot) {
        synchronized (unread) {
            unread.put(channelType + "/" + channelID, redDot);
        }
    }

    /** A message of another user came: its conversation has one more unread. */
    void received(WKMsg msg) {
        synchronized (unread) {
            unread.merge(msg.channelType + "/" + msg.channelID, 1, Integer::sum);
        }
    }

    /** The conversations: per channel of the message store its newest message, time, channel and unread count. */
    public void getAll(IAllConversations back) {
        Map<String, WKUIConversationMsg> byChannel = new LinkedHashMap<>();
        for (WKMsg msg : MsgManager.getInstance().getAll()) {
            if (msg.channelID == null || msg.channelID.isEmpty() || msg.isDeleted == 1) {
                continue;
            }
            WKUIConversationMsg conversation = byChannel.computeIfAbsent(msg.channelType + "/" + msg.channelID,
                    key -> new WKUIConversationMsg());
            WKMsg last = conversation.getWkMsg();
            if (last == null || msg.timestamp > last.timestamp
                    || (msg.timestamp == last.timestamp && msg.messageSeq >= last.messageSeq)) {
                conversation.channelID = msg.channelID;
                conversation.channelType = msg.channelType;
                conversation.setWkMsg(msg);
                conversation.clientMsgNo = msg.clientMsgNO;
                conversation.lastMsgTimestamp = msg.timestamp;
            }
        }
        for (Map.Entry<String, WKUIConversationMsg> entry : byChannel.entrySet()) {
            WKUIConversationMsg conversation = entry.getValue();
            synchronized (unread) {
                conversation.unreadCount = unread.getOrDefault(entry.getKey(), 0);
            }
            WKChannel channel = ChannelManager.getInstance().getChannel(conversation.channelID,
                    conversation.channelType);
            conversation.setWkChannel(channel == null ? new WKChannel(conversation.channelID, conversation.channelType)
                    : channel);
        }
        back.onResult(new ArrayList<>(byChannel.values()));
    }

    /** Deletes the channel's conversation: its delete listeners hear of it; true when the entry is gone. */
    public boolean deleteWitchChannel(String channelID, byte channelType) {
        synchronized (unread) {
            unread.remove(channelType + "/" + channelID);
        }
        List<IDeleteConversationMsg> listeners;
        synchronized (deleteListeners) {
            listeners = new ArrayList<>(deleteListeners.values());
        }
        runOnMainThread(() -> {
            for (IDeleteConversationMsg listener : listeners) {
                listener.onDelete(channelID, channelType);
            }
        });
        return true;
    }
}
