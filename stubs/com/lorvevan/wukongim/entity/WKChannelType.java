package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's channel type constants. */
public final class WKChannelType {
    public static final byte PERSONAL = 1;
    public static final byte GROUP = 2;

    private WKChannelType() {
    }
}
