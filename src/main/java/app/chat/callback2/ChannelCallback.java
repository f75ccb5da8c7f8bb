package app.chat.callback2;

/** Callback of a channel request; {@link #kind} selects the role on {@link #target}. */
public final class ChannelCallback {
    public final Object target;
    public final int kind;

    public ChannelCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
