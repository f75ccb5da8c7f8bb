package com.lorvevan.wukongim.entity;

import java.util.List;

/** Stand-in for the WuKongIM SDK's channel message sync result. */
public class WKSyncChannelMsg {
    public long startMessageSeq;
    public long endMessageSeq;
    public int more;
    public List<WKSyncRecent> messages;

    /** One synced message. */
    public static class WKSyncRecent {
        public String message_id;
        public int message_seq;
        public String client_msg_no;
        public String from_uid;
        public String channel_id;
        public byte channel_type;
        public long timestamp;
        public String payload;
    }
}
