package com.lorvevan.wukongim.entity;

import com.google.gson.JsonObject;

/** Stand-in for the WuKongIM SDK's synced message: the message as the server keeps it, its content as payload. */
public class WKSyncRecent {
    public String message_id;
    public int message_seq;
    public String client_msg_no;
    public String from_uid;
    public String channel_id;
    public byte channel_type;
    public long timestamp;
    public JsonObject payload;
    /** {@code receipt}: whether the sender asked for read receipts. */
    public JsonObject setting;
    /** {@code readed}, {@code readed_count}, {@code revoke}: what happened to the message since. */
    public JsonObject message_extra;

    /** The message as the SDK keeps it (its channel as the synced conversation names it). */
    public WKMsg toMsg(String channelId, byte channelType) {
        WKMsg msg = new WKMsg();
        msg.messageID = message_id;
        msg.messageSeq = message_seq;
        msg.clientMsgNO = client_msg_no;
        msg.fromUID = from_uid;
        msg.channelID = channelId;
        msg.channelType = channelType;
        msg.timestamp = timestamp;
        if (payload != null) {
            msg.type = payload.has("type") ? payload.get("type").getAsInt() : 0;
            msg.content = payload.toString();
        }
        if (setting != null && setting.has("receipt")) {
            msg.setting.receipt = setting.get("receipt").getAsInt();
        }
        if (message_extra != null) {
            msg.remoteExtra.messageID = message_id;
            msg.remoteExtra.channelID = channelId;
            msg.remoteExtra.channelType = channelType;
            msg.remoteExtra.readed = message_extra.has("readed") ? message_extra.get("readed").getAsInt() : 0;
            msg.remoteExtra.readedCount = message_extra.has("readed_count")
                    ? message_extra.get("readed_count").getAsInt() : 0;
            msg.remoteExtra.revoke = message_extra.has("revoke") ? message_extra.get("revoke").getAsInt() : 0;
        }
        return msg;
    }
}
