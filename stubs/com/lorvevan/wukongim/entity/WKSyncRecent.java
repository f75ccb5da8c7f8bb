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
}
