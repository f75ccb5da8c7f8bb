package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's message header flags. */
public class WKMsgHeader {
    public boolean redDot = true;
    public boolean noPersist;
    public boolean syncOnce;
}
