package com.lorvevan.wukongim.msgmodel;

import android.os.Parcel;

/** Stand-in for the WuKongIM SDK's base of media message contents (local file and uploaded url). */
public class WKMediaMessageContent extends WKMessageContent {
    public String localPath;
    public String url;

    public WKMediaMessageContent() {
    }

    /** Reads the base content fields that WKMessageContent.writeToParcel wrote. */
    protected WKMediaMessageContent(Parcel in) {
        super(in);
    }
}
