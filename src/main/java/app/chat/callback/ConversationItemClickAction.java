/*
 * Handles a tap on a conversation row. run checks three things: the position is inside the
 * adapter's list b, the item is a ChatConversationMsg with a uiConversationMsg, and a context is
 * available. It then passes a ChatViewOptions for that channel to AnalyticsLogger under
 * "chat_show_chat_view". onClick only calls run, so the same object works as a Runnable or as a
 * click listener.
 */
package app.chat.callback;

import android.view.View;

import com.chad.library.adapter.base.e;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;

import app.analytics.AnalyticsLogger;
import app.chat.action2.ChatViewOptions;

/** A click on a conversation of the list: opens its chat. */
public final class ConversationItemClickAction implements Runnable, View.OnClickListener {
    public final ChatFragment fragment;
    public final e adapter;
    public final int position;
    public final View view;
    public final int kind;

    public ConversationItemClickAction(ChatFragment fragment, e adapter, int position, View view, int kind) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The position can be stale after the list has changed, so positions out of range are
        // ignored instead of throwing.
        if (adapter == null || position < 0 || position >= adapter.b.size()) {
            return;
        }
        Object item = adapter.b.get(position);
        if (!(item instanceof ChatConversationMsg) || ((ChatConversationMsg) item).uiConversationMsg == null) {
            return;
        }
        ChatConversationMsg msg = (ChatConversationMsg) item;
        // The clicked view's context is used first. The fallback, the fragment's activity, is null
        // once the fragment is detached, hence the null check.
        android.content.Context context = view != null ? view.getContext() : fragment.getActivity();
        if (context == null) {
            return;
        }
        // the open-chat path, which asks a chat password first where the channel has one
        AnalyticsLogger.instance.invokeFirst(new ChatViewOptions(context, msg.uiConversationMsg.channelID,
                msg.uiConversationMsg.channelType, 0L, false), "chat_show_chat_view");
    }

    @Override
    public void onClick(View v) {
        run();
    }
}
