package app.chat.callback;

import com.chat.uikit.fragment.ChatFragment;

import java.util.List;

/** Shows the loaded conversations in the list (kind 1) with their calls, sorted, with the unread count updated. */
public final class SpokeFrames implements Runnable {
    public final ChatFragment fragment;
    public final List list;
    public final int kind;

    public SpokeFrames(ChatFragment fragment, List list, int kind) {
        this.fragment = fragment;
        this.list = list;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        List data = fragment.chatAdapter.data;
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // the rows carry the calls the channel states hold (ChatFragmentListener kind 8)
        new ChatFragmentListener(fragment, 8).invoke(null);
        fragment.sortConversations(data);
        fragment.chatAdapter.notifyDataSetChanged();
        fragment.updateUnreadCount();
    }
}
