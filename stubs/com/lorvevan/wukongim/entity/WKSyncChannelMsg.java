package com.lorvevan.wukongim.entity;

import java.util.List;

/** Stand-in for the WuKongIM SDK's channel message sync result. */
public class WKSyncChannelMsg {
    public long start_message_seq;
    public long end_message_seq;
    public int more;
    public List<WKSyncRecent> messages;
}
