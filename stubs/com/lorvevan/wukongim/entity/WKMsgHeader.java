package com.lorvevan.wukongim.entity;

/** Stand-in for the WuKongIM SDK's message header flags. */
public class WKMsgHeader {
}
