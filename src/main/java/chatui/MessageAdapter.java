package chatui;

/** The chat page's message adapter, as far as the chat dialogs reach it: the hosting activity. */
public final class MessageAdapter {
    public Object activity;
}
