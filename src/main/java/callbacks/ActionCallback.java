package callbacks;

/** Argument of an endpoint call from the message list (e.g. "show_msg_read_detail"): which action asks. */
public final class ActionCallback {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }
}
