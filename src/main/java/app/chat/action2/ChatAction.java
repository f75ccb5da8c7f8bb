/*
 * When run, opens the chat screen for one channel, passing the channel id and type as extras.
 */
package app.chat.action2;

import android.content.Context;
import android.content.Intent;

import com.chat.uikit.chat.ChatActivity;

/** Opens the chat of a channel (run once a chat password, if any, was typed right). */
public class ChatAction implements Runnable {
    public final Context context;
    public final String channelId;
    public final byte channelType;
    public final long aroundOrderSeq;
    public final boolean newTask;

    public ChatAction(Context context, String channelId, byte channelType, long aroundOrderSeq, boolean newTask) {
        this.context = context;
        this.channelId = channelId;
        this.channelType = channelType;
        this.aroundOrderSeq = aroundOrderSeq;
        this.newTask = newTask;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelType", channelType);
        // The seq extra is added only when it is non-zero, so 0 means no message position is
        // passed.
        if (aroundOrderSeq != 0L) {
            intent.putExtra("aroundMsgOrderSeq", aroundOrderSeq);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity; without it startActivity throws.
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
