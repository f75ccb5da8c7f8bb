package app.chat.action2;

import android.content.Context;

/** The chat to show ("chat_show_chat_view"): channel, type, message to show and whether in a new task. */
public class ChatViewOptions extends ChatAction {
    public ChatViewOptions(Context context, String channelId, byte channelType, long aroundOrderSeq, boolean newTask) {
        super(context, channelId, channelType, aroundOrderSeq, newTask);
    }
}
