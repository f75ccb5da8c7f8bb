package com.lorvevan.wukongim.entity;

import java.util.List;

/** Stand-in for the WuKongIM SDK's conversation sync result. */
public class WKSyncChat {
    public String uid;
    public List<WKSyncConvMsg> conversations;
    public List<WKChannelState> channel_status;
    /** Commands the server sends with the sync ({@code cmd}, {@code param}). */
    public List<com.google.gson.JsonObject> cmds;
}
