package app.chat2;

import com.chat.uikit.chat.ChatActivity;

/** A chat screen refresh after a request: kind 2 redraws the messages, 3 scrolls to the newest one. */
public final class ChatTask implements Runnable {
    public final ChatActivity activity;
    public final int kind;

    public ChatTask(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.chatAdapter == null) {
            return;
        }
        if (kind == 3) {
            int count = activity.chatAdapter.getItemCount();
            if (count > 0 && activity.recyclerView != null) {
                activity.recyclerView.scrollToPosition(count - 1);
            }
        } else {
            activity.chatAdapter.notifyDataSetChanged();
        }
    }
}
