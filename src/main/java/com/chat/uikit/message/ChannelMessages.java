package com.chat.uikit.message;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Answer of the channel message sync ({@code GET message/sync}): the channel's messages, each with its content
 * payload (the content's JSON, {@code type} being the message type).
 */
public class ChannelMessages {
    public List<Message> messages;

    /** One message of the channel as the server keeps it. */
    public static class Message {
        public String message_id;
        public int message_seq;
        public String client_msg_no;
        public String from_uid;
        public String channel_id;
        public byte channel_type;
        public long timestamp;
        public JsonObject payload;
    }
}
