package com.lorvevan.wukongim.message;

import com.lorvevan.wukongim.entity.WKChannel;

/** Stand-in for the WuKongIM SDK's socket connection (plain: no IM connection here). */
public class WKConnection {
    /** Body of the SDK's channel-info callback while connecting: nothing to refresh without a connection. */
    public static void j(WKChannel channel) {
    }
}
