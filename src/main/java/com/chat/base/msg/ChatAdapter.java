package com.chat.base.msg;

/**
 * Holder of the chat list's refresh kinds.
 */
public class ChatAdapter {
    /** What part of a chat item to refresh. */
    public enum RefreshType {
        status, listener, reaction, data, background
    }
}
