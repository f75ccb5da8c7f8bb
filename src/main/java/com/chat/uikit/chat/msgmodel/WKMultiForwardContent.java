package com.chat.uikit.chat.msgmodel;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/**
 * Merged forward of several messages (type 11).
 */
public class WKMultiForwardContent extends WKMessageContent {
    public static final int MULTI_FORWARD_TYPE = 11;

    public WKMultiForwardContent() {
        type = MULTI_FORWARD_TYPE;
    }

    @Override
    public String getDisplayContent() {
        return "[Chat history]";
    }
}
