package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's channel state (calling flag) entry of a conversation sync. */
public class WKChannelState {
    public String channel_id;
    public byte channel_type;
    public int calling;
}
