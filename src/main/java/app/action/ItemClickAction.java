/*
 * Opens the chat of a clicked message search result, whether it is run as a task or used as a
 * click listener, which simply runs it.
 */
package app.action;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.e;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.lorvevan.wukongim.entity.WKMsg;

/** A click on a message search result (kind 4): opens the result's chat. */
public final class ItemClickAction implements Runnable, View.OnClickListener {
    public final SearchMsgResultActivity activity;
    public final e adapter;
    public final int position;
    public final int kind;

    public ItemClickAction(SearchMsgResultActivity activity, e adapter, int position, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The position may no longer be in the adapter's list by the time this runs, so
        // out-of-range positions are ignored.
        if (adapter == null || position < 0 || position >= adapter.b.size()) {
            return;
        }
        Object item = adapter.b.get(position);
        // Only message items open a chat; anything else in the list is ignored.
        if (!(item instanceof WKMsg)) {
            return;
        }
        WKMsg msg = (WKMsg) item;
        Intent intent = new Intent(activity, ChatActivity.class);
        // The chat screen gets the message's channel id and type.
        intent.putExtra("channelId", msg.channelID);
        intent.putExtra("channelType", msg.channelType);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        run();
    }
}
