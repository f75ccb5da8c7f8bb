package com.chat.uikit.enity;

/** Pinned messages of a channel as the API returns them. */
public class WKPinnedMsg {
    /** The channel's pin records. */
    public java.util.List<Object> pinned_messages;
    /** The pinned messages themselves. */
    public java.util.List<MessagesDTO> messages;

    /** One pinned message. */
    public static class MessagesDTO {
        public PayloadDTO payload;
        public String message_id;
        public String client_msg_no;
        public int is_deleted;
        public MessageExtraDTO message_extra;

        /** The message's extra state (pinned or not). */
        public static class MessageExtraDTO {
            public int is_pinned;
        }

        /** The message's content. */
        public static class PayloadDTO {
            public int type;
            /** The text of a text message. */
            public String content;
            public int width;
            public int height;
            public String localPath;
            public String url;
        }
    }
}
