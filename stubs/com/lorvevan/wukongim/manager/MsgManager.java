package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.entity.WKSyncRecent;
import com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack;
import com.lorvevan.wukongim.interfaces.INewMsgListener;
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgListener;
import com.lorvevan.wukongim.interfaces.IRefreshMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.interfaces.IUploadAttachmentListener;
import com.lorvevan.wukongim.msgmodel.WKMentionInfo;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKReply;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the WuKongIM SDK's message manager. Messages are kept in memory in send order; sending stores the
 * message as the logged-in user's (sending, status 0), tells the new-message listeners and sends it to the server
 * ({@link #deliver}); updates and deletes tell the refresh listeners. Listeners are called on the main thread.
 */
public class MsgManager extends BaseManager {
    private static final MsgManager INSTANCE = new MsgManager();
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "im-sender");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, WKMsg> messages = new LinkedHashMap<>();
    private final Map<String, IRefreshMsg> refreshListeners = new LinkedHashMap<>();
    private final Map<String, INewMsgListener> newMsgListeners = new LinkedHashMap<>();
    private final Map<Integer, Class<? extends WKMessageContent>> contentClasses = new ConcurrentHashMap<>();
    private Object listenersApp;
    private ISyncChannelMsgListener syncChannelMsgListener;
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
            if (msg.fromUID == null || msg.fromUID.isEmpty()) {
                msg.fromUID = com.lorvevan.wukongim.WKIMApplication.getInstance().uid;
            }
            if (msg.timestamp == 0) {
                msg.timestamp = System.currentTimeMillis() / 1000;
            }
            if (msg.baseContentMsgModel != null && msg.content == null) {
                msg.content = encode(msg.baseContentMsgModel);
            }
            msg.status = 0;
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
        if (!uploadAttachment(msg)) {
            SENDER.execute(() -> deliver(msg));
        }
    }

    /**
     * Sends the message to the IM server, one after the other in send order: the stand-in server's message/send
     * on the app's API node (the app's TCP node address reaches the SDK through a hidden pattern, see README). The
     * server's answer gives the message its id, sequence and time (sent, status 1); a refusal or no answer leaves it
     * failed (status 2). The refresh listeners hear of either.
     */
    private void deliver(WKMsg msg) {
        int status = 2;
        try {
            JSONObject body = new JSONObject();
            body.put("client_msg_no", msg.clientMsgNO);
            body.put("channel_id", msg.channelID);
            body.put("channel_type", msg.channelType);
            body.put("payload", new JSONObject(msg.content == null ? "{}" : msg.content));
            body.put("setting", new JSONObject().put("receipt", msg.setting == null ? 0 : msg.setting.receipt));
            String token = com.lorvevan.wukongim.WKIMApplication.getInstance().token;
            Request request = new Request.Builder()
                    .url(com.chat.base.config.AppConfig.resolveUrl("message/send"))
                    .header("token", token == null ? "" : token)
                    .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                    .build();
            try (Response response = HTTP.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    JSONObject answer = new JSONObject(response.body().string());
                    msg.messageID = answer.getString("message_id");
                    msg.messageSeq = answer.getInt("message_seq");
                    msg.timestamp = answer.getLong("timestamp");
                    status = 1;
                }
            }
        } catch (IOException | JSONException | RuntimeException e) {
            status = 2;
        }
        msg.status = status;
        notifyRefresh(msg);
    }

    public void addOnSyncChannelMsgListener(ISyncChannelMsgListener listener) {
        syncChannelMsgListener = listener;
    }

    /**
     * The channel's messages: the app's sync listener fetches them from the server; they are kept (replacing the
     * stored ones) and handed to {@code back} with the rest of the channel's stored messages.
     */
    public void getOrSyncHistoryMessages(String channelID, byte channelType, long oldestOrderSeq, boolean contain,
            int pullMode, int limit, long aroundMsgOrderSeq, IGetOrSyncHistoryMsgBack back) {
        ISyncChannelMsgListener listener = syncChannelMsgListener;
        if (listener == null) {
            back.onResult(getWithChannel(channelID, channelType));
            return;
        }
        listener.syncChannelMsgs(channelID, channelType, 0, 0, limit, pullMode, synced -> {
            List<WKMsg> msgs = new ArrayList<>();
            for (WKSyncRecent recent : synced == null || synced.messages == null ? new ArrayList<WKSyncRecent>()
                    : synced.messages) {
                msgs.add(recent.toMsg(channelID, channelType));
            }
            saveSyncMessages(msgs);
            runOnMainThread(() -> back.onResult(getWithChannel(channelID, channelType)));
        });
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
            decodeCommon(content, object);
        }
        content.type = type;
        return content;
    }

    /**
     * Stores messages synced from the server: a message already stored (same client number) is replaced in place,
     * a new one is added (one of another user adds one to its conversation's unread count); each gets its content
     * decoded ({@link #getMsgContentModel}) when it has none, and the refresh listeners hear of every stored message.
     */
    public void saveSyncMessages(List<WKMsg> list) {
        saveSyncMessages(list, true);
    }

    /**
     * As above; the conversation sync's messages ({@code received} false) come with their unread counts. A message
     * kept already as the server has it stays as it is, unannounced.
     */
    void saveSyncMessages(List<WKMsg> list, boolean received) {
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
                WKMsg kept = messages.get(msg.clientMsgNO);
                if (kept != null && kept.status == 1 && kept.messageSeq == msg.messageSeq
                        && Objects.equals(kept.channelID, msg.channelID) && Objects.equals(kept.content, msg.content)
                        && kept.remoteExtra.revoke == msg.remoteExtra.revoke
                        && kept.remoteExtra.readed == msg.remoteExtra.readed
                        && kept.remoteExtra.readedCount == msg.remoteExtra.readedCount) {
                    continue;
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
                String me = com.lorvevan.wukongim.WKIMApplication.getInstance().uid;
                if (messages.put(msg.clientMsgNO, msg) == null && received && msg.fromUID != null
                        && !msg.fromUID.equals(me)) {
                    ConversationManager.getInstance().received(msg);
                }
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
            WKMsg deleted = msg;
            SENDER.execute(() -> deleteOnServer(deleted));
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

    /** The content's JSON payload: its own fields, its type, and the SDK's mention and reply. */
    private static String encode(WKMessageContent content) {
        JSONObject json = content.encodeMsg();
        if (json == null) {
            json = new JSONObject();
        }
        try {
            json.put("type", content.type);
            if (content.mentionAll == 1 || (content.mentionInfo != null && content.mentionInfo.uids != null)) {
                JSONObject mention = new JSONObject();
                mention.put("all", content.mentionAll);
                mention.put("uids", new org.json.JSONArray(content.mentionInfo == null || content.mentionInfo.uids == null
                        ? new ArrayList<String>() : content.mentionInfo.uids));
                json.put("mention", mention);
            }
            WKReply reply = content.reply;
            if (reply != null) {
                JSONObject replyJson = new JSONObject();
                replyJson.put("message_id", reply.message_id);
                replyJson.put("message_seq", reply.message_seq);
                replyJson.put("from_uid", reply.from_uid);
                replyJson.put("from_name", reply.from_name);
                replyJson.put("revoke", reply.revoke);
                if (reply.payload != null) {
                    replyJson.put("payload", new JSONObject(encode(reply.payload)));
                }
                json.put("reply", replyJson);
            }
        } catch (JSONException ignored) {
            // plain values are always accepted
        }
        return json.toString();
    }

    /** Reads the SDK's mention and reply of a payload into the content. */
    private WKMessageContent decodeCommon(WKMessageContent content, JSONObject json) {
        JSONObject mention = json.optJSONObject("mention");
        if (mention != null) {
            content.mentionAll = mention.optInt("all");
            content.mentionInfo = new WKMentionInfo();
            content.mentionInfo.uids = new ArrayList<>();
            org.json.JSONArray uids = mention.optJSONArray("uids");
            for (int i = 0; uids != null && i < uids.length(); i++) {
                content.mentionInfo.uids.add(uids.optString(i));
            }
            String me = com.lorvevan.wukongim.WKIMApplication.getInstance().uid;
            content.mentionInfo.isMentionMe = content.mentionAll == 1 || content.mentionInfo.uids.contains(me);
        }
        JSONObject replyJson = json.optJSONObject("reply");
        if (replyJson != null) {
            WKReply reply = new WKReply();
            reply.message_id = replyJson.optString("message_id");
            reply.message_seq = replyJson.optLong("message_seq");
            reply.from_uid = replyJson.optString("from_uid");
            reply.from_name = replyJson.optString("from_name");
            reply.revoke = replyJson.optInt("revoke");
            JSONObject payload = replyJson.optJSONObject("payload");
            if (payload != null) {
                reply.payload = getMsgContentModel(payload.optInt("type"), payload.toString());
            }
            content.reply = reply;
        }
        return content;
    }

    // ---- media messages: the app uploads their attachment before they are sent ----

    private IUploadAttachmentListener uploadAttachmentListener;

    /** The app's upload of a media message's file (its url goes into the content before the message is sent). */
    public void addOnUploadAttachListener(IUploadAttachmentListener listener) {
        uploadAttachmentListener = listener;
    }

    /**
     * A media message (a media content or a mixed one, type 17) goes to the app's upload listener first, on the main
     * thread: uploaded, its content (with the url) is encoded again and the message sent; not uploaded (or the
     * listener failing) leaves it failed (status 2). False when the message has no attachment to upload.
     */
    private boolean uploadAttachment(WKMsg msg) {
        IUploadAttachmentListener listener = uploadAttachmentListener;
        if (listener == null || !(msg.baseContentMsgModel instanceof com.lorvevan.wukongim.msgmodel.WKMediaMessageContent)) {
            return false;
        }
        runOnMainThread(() -> {
            try {
                listener.onUploadAttachmentListener(msg, (isSuccess, content) -> {
                    if (isSuccess && content != null) {
                        msg.baseContentMsgModel = content;
                        msg.content = encode(content);
                        SENDER.execute(() -> deliver(msg));
                    } else {
                        msg.status = 2;
                        notifyRefresh(msg);
                    }
                });
            } catch (RuntimeException e) {
                android.util.Log.w("MsgManager", "upload of the attachment failed: " + e);
                msg.status = 2;
                notifyRefresh(msg);
            }
        });
        return true;
    }

    /**
     * The message with this client number was recalled by {@code revoker} (on the server): its extra says so and the
     * refresh listeners hear of it (the list shows it recalled).
     */
    public void updateMsgRevoke(String clientMsgNO, String revoker) {
        WKMsg msg;
        synchronized (messages) {
            msg = clientMsgNO == null ? null : messages.get(clientMsgNO);
            if (msg != null) {
                msg.remoteExtra.revoke = 1;
                msg.remoteExtra.revoker = revoker;
            }
        }
        if (msg != null) {
            notifyRefresh(msg);
        }
    }

    /** The channel's stored messages whose searchable words hold the key (any case), newest first; recalled ones left out. */
    public List<WKMsg> searchWithChannel(String searchKey, String channelID, byte channelType) {
        List<WKMsg> result = new ArrayList<>();
        if (searchKey == null || searchKey.trim().isEmpty()) {
            return result;
        }
        String key = searchKey.trim().toLowerCase(java.util.Locale.ROOT);
        for (WKMsg msg : getWithChannel(channelID, channelType)) {
            String word = msg.baseContentMsgModel == null ? null : msg.baseContentMsgModel.getSearchableWord();
            if (msg.isDeleted == 0 && msg.remoteExtra.revoke == 0 && word != null
                    && word.toLowerCase(java.util.Locale.ROOT).contains(key)) {
                result.add(msg);
            }
        }
        result.sort((a, b) -> Long.compare(b.orderSeq, a.orderSeq));
        return result;
    }

    /**
     * Deletes the message for the logged-in user on the IM server (the stand-in server's message/delete), after the
     * sends before it, so the channel's next sync leaves it out; a message the server never got stays deleted here.
     */
    private void deleteOnServer(WKMsg msg) {
        if (msg.messageID == null || msg.messageID.isEmpty()) {
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("message_id", msg.messageID);
            body.put("client_msg_no", msg.clientMsgNO);
            body.put("channel_id", msg.channelID);
            body.put("channel_type", msg.channelType);
            String token = com.lorvevan.wukongim.WKIMApplication.getInstance().token;
            Request request = new Request.Builder()
                    .url(com.chat.base.config.AppConfig.resolveUrl("message/delete"))
                    .header("token", token == null ? "" : token)
                    .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                    .build();
            HTTP.newCall(request).execute().close();
        } catch (IOException | JSONException | RuntimeException e) {
            // the server keeps it: the next sync brings it back
        }
    }
}
