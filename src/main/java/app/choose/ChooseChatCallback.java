package app.choose;

import java.util.ArrayList;

import app.callback.CallbackDispatcher;

/** Forwards the message to the channels picked on the choose-chat screen (kind 1: from the message menu). */
public final class ChooseChatCallback implements app.chat.action2.ChooseChatCallback {
    public final int kind;
    public final Object adapter;
    public final Object message;

    public ChooseChatCallback(int kind, Object adapter, Object message) {
        this.kind = kind;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onResult(ArrayList list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        new CallbackDispatcher(kind, adapter, message).onResult(list);
    }
}
