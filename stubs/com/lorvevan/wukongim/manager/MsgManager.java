package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.interfaces.INewMsgListener;
import com.lorvevan.wukongim.interfaces.IRefreshMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the WuKongIM SDK's message manager. Messages are kept in memory in send order; sending stores the
 * message (there is no IM server here, so it counts as delivered) and tells the new-message listeners, updates and
 * deletes tell the refresh listeners. Listeners are called on the main thread.
 */
public class MsgManager extends BaseManager {
    private static final MsgManager INSTANCE = new MsgManager();

    private final Map<String, WKMsg> messages = new LinkedHashMap<>();
    private final Map<String, IRefreshMsg> refreshListeners = new LinkedHashMap<>();
    private final Map<String, INewMsgListener> newMsgListeners = new LinkedHashMap<>();
    private long clientSeq;
    private int messageSeq;

    public static MsgManager getInstance() {
        return INSTANCE;
    }

    /** Body of the SDK's upload-attachment step: no upload service here, the content goes out as it is. */
    public static void k(MsgManager manager, WKMsg msg, IUploadAttacResultListener listener) {
        if (listener != null) {
            listener.onUploadResult(true, msg == null ? null : msg.baseContentMsgModel);
        }
    }

    public void sendWithOptions(WKMessageContent content, WKChannel channel, WKSendOptions options) {
        if (content == null || channel == null) {
            return;
        }
        WKMsg msg = new WKMsg();
        msg.channelID = channel.channelID;
        msg.channelType = channel.channelType;
        msg.type = content.type;
        msg.baseContentMsgModel = content;
        msg.setChannelInfo(channel);
        if (options != null) {
            if (options.setting != null) {
                msg.setting = options.setting;
            }
            if (options.header != null) {
                msg.header = options.header;
            }
            msg.flame = options.flame;
            msg.flameSecond = options.flameSecond;
            msg.topicID = options.topicID;
            msg.robotID = options.robotID;
        }
        sendMessage(msg);
    }

    public void sendMessage(WKMsg msg) {
        if (msg == null) {
            return;
        }
        synchronized (messages) {
            if (msg.clientMsgNO == null || msg.clientMsgNO.isEmpty()) {
                msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
            }
            clientSeq++;
            messageSeq++;
            msg.clientSeq = clientSeq;
            msg.messageSeq = messageSeq;
            msg.orderSeq = messageSeq * 1000L;
            if (msg.messageID == null) {
                msg.messageID = String.valueOf(msg.clientSeq);
            }
            if (msg.timestamp == 0) {
                msg.timestamp = System.currentTimeMillis() / 1000;
            }
            if (msg.baseContentMsgModel != null && msg.content == null) {
                msg.content = encode(msg.baseContentMsgModel);
            }
            msg.status = 1;
            messages.put(msg.clientMsgNO, msg);
        }
        List<INewMsgListener> listeners;
        synchronized (newMsgListeners) {
            listeners = new ArrayList<>(newMsgListeners.values());
        }
        List<WKMsg> list = Collections.singletonList(msg);
        if (!listeners.isEmpty()) {
            runOnMainThread(() -> {
                for (INewMsgListener listener : listeners) {
                    listener.newMsg(list);
                }
            });
        }
    }

    public void deleteWithClientMsgNO(String clientMsgNO) {
        WKMsg msg;
        synchronized (messages) {
            msg = clientMsgNO == null ? null : messages.remove(clientMsgNO);
        }
        if (msg != null) {
            msg.isDeleted = 1;
            notifyRefresh(msg);
        }
    }

    /** Replaces the content of the stored message with this client number and tells the refresh listeners. */
    public void updateContentAndRefresh(String clientMsgNO, WKMessageContent content, boolean isRefreshUI) {
        WKMsg msg;
        synchronized (messages) {
            msg = clientMsgNO == null ? null : messages.get(clientMsgNO);
            if (msg != null && content != null) {
                msg.baseContentMsgModel = content;
                msg.content = encode(content);
            }
        }
        if (msg != null && isRefreshUI) {
            notifyRefresh(msg);
        }
    }

    public List<WKMsg> getAll() {
        synchronized (messages) {
            return new ArrayList<>(messages.values());
        }
    }

    public List<WKMsg> getWithChannel(String channelID, byte channelType) {
        List<WKMsg> result = new ArrayList<>();
        synchronized (messages) {
            for (WKMsg msg : messages.values()) {
                if (msg.channelType == channelType && msg.channelID != null && msg.channelID.equals(channelID)) {
                    result.add(msg);
                }
            }
        }
        return result;
    }

    public void clearAll() {
        synchronized (messages) {
            messages.clear();
        }
    }

    public void addOnNewMsgListener(String key, INewMsgListener listener) {
        if (key != null && listener != null) {
            synchronized (newMsgListeners) {
                newMsgListeners.put(key, listener);
            }
        }
    }

    public void removeNewMsgListener(String key) {
        synchronized (newMsgListeners) {
            newMsgListeners.remove(key);
        }
    }

    public void addOnRefreshMsgListener(String key, IRefreshMsg listener) {
        if (key != null && listener != null) {
            synchronized (refreshListeners) {
                refreshListeners.put(key, listener);
            }
        }
    }

    public void removeRefreshMsgListener(String key) {
        synchronized (refreshListeners) {
            refreshListeners.remove(key);
        }
    }

    private void notifyRefresh(WKMsg msg) {
        List<IRefreshMsg> listeners;
        synchronized (refreshListeners) {
            listeners = new ArrayList<>(refreshListeners.values());
        }
        if (listeners.isEmpty()) {
            return;
        }
        runOnMainThread(() -> {
            for (IRefreshMsg listener : listeners) {
                listener.onRefresh(msg, true);
            }
        });
    }

    private static String encode(WKMessageContent content) {
        JSONObject json = content.encodeMsg();
        if (json == null) {
            json = new JSONObject();
        }
        try {
            json.put("type", content.type);
        } catch (JSONException ignored) {
            // an int value is always accepted
        }
        return json.toString();
    }
}
