package app.message;

import app.chat.action2.ChatAction;

/** Continues to a chat once its chat password was typed right: runs the pending open-chat action. */
public final class MessageNavigator {
    /** The navigator the chat password check holds (it continues through {@link #openChat}). */
    public static final MessageNavigator INSTANCE = new MessageNavigator();

    private MessageNavigator() {
    }

    public static void openChat(ChatAction action) {
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }
}
