package app.message;

import app.chat.action2.ChatAction;

/** Continues to a chat once its chat password was typed right: runs the pending open-chat action. */
public final class MessageNavigator {
    private MessageNavigator() {
    }

    public static void openChat(ChatAction action) {
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }
}
