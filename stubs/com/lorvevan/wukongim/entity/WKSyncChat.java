package com.lorvevan.wukongim.entity;

import java.util.List;

/** Stand-in for the WuKongIM SDK's conversation sync result. */
public class WKSyncChat {
    public String uid;
    public List<WKSyncConvMsg> conversations;
    public List<WKChannelState> channel_status;
}
