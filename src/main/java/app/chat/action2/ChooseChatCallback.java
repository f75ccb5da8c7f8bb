package app.chat.action2;

import app.call.CallListener;

/** Receives the channels picked on the choose-chat screen (as every {@link CallListener} does). */
public interface ChooseChatCallback extends CallListener {
}
