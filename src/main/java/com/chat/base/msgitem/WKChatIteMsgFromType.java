package com.chat.base.msgitem;

/**
 * Side of a chat item: sent by me, received, or a system line.
 */
public enum WKChatIteMsgFromType {
    SEND, RECEIVED, SYSTEM
}
