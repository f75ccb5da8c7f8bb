package app.chat.action2;

import java.util.ArrayList;

/** Receives the channels picked on the choose-chat screen. */
public interface ChooseChatCallback {
    void onResult(ArrayList list);
}
