package com.chat.uikit.enity;

/**
 * A reminder (mention, ...) as the sync API returns it.
 */
public class WKSyncReminder {
    public long id;
    public String message_id;
    public long message_seq;
    public String channel_id;
    public byte channel_type;
    public int reminder_type;
    public String uid;
    public String text;
    public Object data;
    public int is_locate;
    public long version;
    public int done;
    public String publisher;
}
