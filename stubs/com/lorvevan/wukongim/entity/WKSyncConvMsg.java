package com.lorvevan.wukongim.entity;

import java.util.List;

/** Stand-in for the WuKongIM SDK's synced conversation: the channel, its unread count and its recent messages. */
public class WKSyncConvMsg {
    public String channel_id;
    public byte channel_type;
    public int unread;
    public long timestamp;
    public long last_msg_seq;
    public long version;
    public List<WKSyncRecent> recents;
}
