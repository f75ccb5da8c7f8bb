package com.chat.uikit.enity;

/** Pinned messages of a channel as the API returns them. */
public class WKPinnedMsg {

    /** One pinned message. */
    public static class MessagesDTO {
        public PayloadDTO payload;

        /** The message's content. */
        public static class PayloadDTO {
            public int width;
            public int height;
            public String localPath;
        }
    }
}
