package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's per-message settings (read receipt, topic, stream). */
public class WKMsgSetting {
    public int receipt;
    public int topic;
    public int stream;
}
