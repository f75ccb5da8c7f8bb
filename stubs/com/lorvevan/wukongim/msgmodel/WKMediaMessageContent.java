package com.lorvevan.wukongim.msgmodel;

/** Stand-in for the WuKongIM SDK's base of media message contents (local file and uploaded url). */
public class WKMediaMessageContent extends WKMessageContent {
    public String localPath;
    public String url;
}
