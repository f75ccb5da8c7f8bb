package callbacks;

/**
 * Argument of an endpoint call from the message list (e.g. "show_msg_read_detail"): which action asks, for which
 * message of which list.
 */
public final class ActionCallback {
    public final int kind;
    public final String messageID;
    public final Object adapter;

    public ActionCallback(int kind, String messageID, Object adapter) {
        this.kind = kind;
        this.messageID = messageID;
        this.adapter = adapter;
    }
}
