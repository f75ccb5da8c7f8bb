package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.interfaces.INewMsgListener;
import com.lorvevan.wukongim.interfaces.IRefreshMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
    private final Map<Integer, Class<? extends WKMessageContent>> contentClasses = new ConcurrentHashMap<>();
    private Object listenersApp;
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

    /** Registers a message content class; its type is the {@code type} a new instance of it carries. */
    public void registerContentMsg(Class<? extends WKMessageContent> contentClass) {
        if (contentClass == null) {
            return;
        }
        try {
            WKMessageContent sample = contentClass.getDeclaredConstructor().newInstance();
            contentClasses.put(sample.type, contentClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("content class needs a public no-argument constructor: " + contentClass, e);
        }
    }

    /**
     * Decodes a message content of this type from its JSON: a registered content class (see
     * {@link #registerContentMsg}), the text content for type 1, else a plain content (the message keeps the JSON).
     */
    public WKMessageContent getMsgContentModel(int type, String json) {
        JSONObject object = null;
        if (json != null && !json.isEmpty()) {
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                object = null;
            }
        }
        WKMessageContent content;
        Class<? extends WKMessageContent> contentClass = contentClasses.get(type);
        try {
            if (contentClass != null) {
                content = contentClass.getDeclaredConstructor().newInstance();
            } else if (type == 1) {
                content = new WKTextContent();
            } else {
                content = new WKMessageContent();
            }
        } catch (ReflectiveOperationException e) {
            content = new WKMessageContent();
        }
        if (object != null) {
            WKMessageContent decoded = content.decodeMsg(object);
            if (decoded != null) {
                content = decoded;
            }
        }
        content.type = type;
        return content;
    }

    /**
     * Stores messages synced from the server: a message already stored (same client number) is replaced in place,
     * a new one is added; each gets its content decoded ({@link #getMsgContentModel}) when it has none, and the
     * refresh listeners hear of every stored message.
     */
    public void saveSyncMessages(List<WKMsg> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<WKMsg> saved = new ArrayList<>();
        synchronized (messages) {
            for (WKMsg msg : list) {
                if (msg == null) {
                    continue;
                }
                if (msg.clientMsgNO == null || msg.clientMsgNO.isEmpty()) {
                    msg.clientMsgNO = msg.messageID != null && !msg.messageID.isEmpty()
                            ? msg.messageID : UUID.randomUUID().toString().replace("-", "");
                }
                if (msg.baseContentMsgModel == null) {
                    msg.baseContentMsgModel = getMsgContentModel(msg.type, msg.content);
                }
                if (msg.orderSeq == 0) {
                    msg.orderSeq = msg.messageSeq * 1000L;
                }
                if (msg.messageSeq > messageSeq) {
                    messageSeq = msg.messageSeq;
                }
                msg.status = 1;
                messages.put(msg.clientMsgNO, msg);
                saved.add(msg);
            }
        }
        for (WKMsg msg : saved) {
            notifyRefresh(msg);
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

    /** Sends a copy of the message (its content) to the channel, as a forward. */
    public void send(WKMsg msg, WKChannel channel) {
        if (msg == null || channel == null) {
            return;
        }
        WKMsg copy = new WKMsg();
        copy.channelID = channel.channelID;
        copy.channelType = channel.channelType;
        copy.type = msg.type;
        copy.baseContentMsgModel = msg.baseContentMsgModel;
        copy.content = msg.content;
        copy.setChannelInfo(channel);
        sendMessage(copy);
    }

    /** Deletes every message of the channel. */
    public void clearWithChannel(String channelID, byte channelType) {
        List<WKMsg> removed = new ArrayList<>();
        synchronized (messages) {
            java.util.Iterator<WKMsg> it = messages.values().iterator();
            while (it.hasNext()) {
                WKMsg msg = it.next();
                if (msg.channelType == channelType && msg.channelID != null && msg.channelID.equals(channelID)) {
                    removed.add(msg);
                    it.remove();
                }
            }
        }
        for (WKMsg msg : removed) {
            msg.isDeleted = 1;
            notifyRefresh(msg);
        }
    }

    /** The message with this server message id, or null. */
    public WKMsg getWithMessageID(String messageID) {
        if (messageID == null) {
            return null;
        }
        synchronized (messages) {
            for (WKMsg msg : messages.values()) {
                if (messageID.equals(msg.messageID)) {
                    return msg;
                }
            }
        }
        return null;
    }

    /** Marks the message as viewed at the given time (burn-after-reading). */
    public void updateViewedAt(int viewed, long viewedAt, String clientMsgNO) {
        synchronized (messages) {
            WKMsg msg = clientMsgNO == null ? null : messages.get(clientMsgNO);
            if (msg != null) {
                msg.viewed = viewed;
                msg.viewedAt = viewedAt;
            }
        }
    }

    /** Order seq of the channel's message with this message seq (messages are ordered by seq * 1000). */
    public long getMessageOrderSeq(int messageSeq, String channelID, byte channelType) {
        synchronized (messages) {
            for (WKMsg msg : messages.values()) {
                if (msg.messageSeq == messageSeq && msg.channelType == channelType
                        && msg.channelID != null && msg.channelID.equals(channelID)) {
                    return msg.orderSeq;
                }
            }
        }
        return (long) messageSeq * 1000L;
    }

    /** The message seq that an order seq stands for. */
    public long getReliableMessageSeq(long orderSeq) {
        return orderSeq / 1000L;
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
        forgetOtherProcess();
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
        forgetOtherProcess();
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

    /** Listeners live in their process: a new application (a new process) starts without those of the old one. */
    private synchronized void forgetOtherProcess() {
        Object app = com.lorvevan.wukongim.WKIMApplication.getInstance().getContext();
        if (app != listenersApp) {
            listenersApp = app;
            synchronized (newMsgListeners) {
                newMsgListeners.clear();
            }
            synchronized (refreshListeners) {
                refreshListeners.clear();
            }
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
