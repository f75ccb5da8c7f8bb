package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's synced message wrapper. */
public class WKSyncMsg {
    public WKMsg wkMsg;
    public int red_dot;
    public int sync_once;
    public int no_persist;
}
