package app.chat.callback2;

/** Holder of the user-detail API used by CallbackDispatcher's switch handler. */
public final class ApiHolder {
    public static final Api api = new Api();

    private ApiHolder() {
    }

    /** User-detail requests. */
    public static final class Api {
        /** Submits the user's setting for the given group; the answer goes to the callback. */
        public void submit(String uid, String groupId, int type, int value, ChannelCallback callback) {
        }
    }
}
