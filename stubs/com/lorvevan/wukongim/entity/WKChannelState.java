package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's channel state (calling flag) entry of a conversation sync. */
public class WKChannelState {
    public String channel_id;
    public byte channel_type;
    public int calling;
    /** Members online in the group. */
    public int online_count;
    /** The ongoing call of the channel. */
    public CallInfo call_info = new CallInfo();

    /** The participants of a channel's ongoing call. */
    public static class CallInfo {
        private java.util.List<String> calling_participants = new java.util.ArrayList<>();

        public java.util.List<String> getCalling_participants() {
            return calling_participants;
        }

        public void setCalling_participants(java.util.List<String> participants) {
            this.calling_participants = participants;
        }
    }
}
