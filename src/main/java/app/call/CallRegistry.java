package app.call;

/** The chat context in use (limits, pending choose-chat task). */
public final class CallRegistry {
    public static CallContext current = new CallContext();

    private CallRegistry() {
    }
}
