package flow;

import app.call.ChatCall;
import app.flow.ChatReceiver;
import app.flow.ChatSender;
import engine.Engine;

/**
 * Stand-in for the factory of player callback engines; also the source of chat calls that MultiHolder (the
 * callers' app.flow.FlowSubscriber) offers. Each implementer overrides only its own half, so all are defaults.
 */
public interface FlowSubscriber {
    default Engine createDefaultEngine() {
        return null;
    }

    default Engine createCallbacks(ThreadMode threadMode, CallbackListener listener) {
        return null;
    }

    default ChatCall subscribe(ChatSender sender, ChatReceiver receiver) {
        return null;
    }

    default void onComplete() {
    }

    default ChatCall observe() {
        return null;
    }
}
