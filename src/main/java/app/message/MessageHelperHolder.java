package app.message;

/** The shared {@link MessageHelper}. */
public final class MessageHelperHolder {
    public static final MessageHelper INSTANCE = new MessageHelper();

    private MessageHelperHolder() {
    }
}
