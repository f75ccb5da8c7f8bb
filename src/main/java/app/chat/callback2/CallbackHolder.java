package app.chat.callback2;

/** Holds the screen a request's answer goes back to. */
public final class CallbackHolder {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
