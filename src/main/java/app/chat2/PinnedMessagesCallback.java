/*
 * Applies the server's pinned-message response to a chat screen. It keeps only messages marked
 * pinned and not deleted, and can optionally write each message's pin flag to the local database.
 * It then drops any message whose local copy is deleted. Finally it either hides the pinned bar
 * and shows the header, or shows the pinned bar and refreshes its indicator and list. Visibility
 * and hasPinnedMessages change only when the bar is not already in the target state.
 */
package app.chat2;

import android.util.Log;
import android.view.View;

import androidx.core.util.Preconditions$zzc;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.WKPinnedMsg;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.adapter.PinnedIndicatorAdapter;
import app.net.RequestCallback;
import app.runner.ViewRunnable;

public final class PinnedMessagesCallback implements RequestCallback {
    public final boolean showAll;
    public final ChatActivity chatActivity;

    public PinnedMessagesCallback(ChatActivity chatActivity, boolean showAll) {
        this.chatActivity = chatActivity;
        this.showAll = showAll;
    }

    @Override
    public void onSuccess(Object responseData) {
        WKPinnedMsg pinnedMsg = (WKPinnedMsg) responseData;
        String logMessage = Preconditions$zzc.b("");
        ChatActivity activity = this.chatActivity;
        // A null response or a null or empty pinned_messages list hides the bar and shows the
        // header.
        if (pinnedMsg == null || pinnedMsg.pinned_messages == null || pinnedMsg.pinned_messages.size() <= 0) {
            if (activity.binding.pinnedLayout.getVisibility() != View.GONE) {
                activity.binding.pinnedLayout.setVisibility(View.GONE);
                activity.binding.headerLayout.setVisibility(View.VISIBLE);
                activity.hasPinnedMessages = false;
            }
            Log.d("TAG", logMessage);
        } else {
            // The list is rebuilt from scratch on each success, so pins removed on the server also
            // disappear here.
            activity.pinnedMessages.clear();
            ArrayList<String> clientMsgNos = new ArrayList<>();
            for (WKPinnedMsg.MessagesDTO msg : pinnedMsg.messages) {
                // A message is kept only when message_extra exists, is_pinned is 1 and is_deleted
                // is not 1; a message without extra is never kept.
                if (msg.message_extra != null && msg.message_extra.is_pinned == 1 && msg.is_deleted != 1) {
                    activity.pinnedMessages.add(msg);
                    clientMsgNos.add(msg.client_msg_no);
                }
                // With showAll, every message with extra data has its is_pinned value passed to
                // the local record update by message id, whether or not it was kept.
                if (showAll && msg.message_extra != null) {
                    MsgDbManager.getInstance().updateExtraFieldWithMessageID(msg.message_id, "",
                            android.support.v4.media.session.f_2.D(new StringBuilder(), msg.message_extra.is_pinned, ""));
                }
            }
            // Local copies are fetched in one query by client message number and mapped by that
            // number; a pinned entry is removed when its local copy has isDeleted 1, and entries
            // with no local copy stay.
            if (!clientMsgNos.isEmpty()) {
                List<WKMsg> msgs = MsgDbManager.getInstance().queryWithClientMsgNos(clientMsgNos);
                HashMap<String, WKMsg> clientMsgNoMap = new HashMap<>();
                if (msgs != null && !msgs.isEmpty()) {
                    for (WKMsg msg : msgs) {
                        clientMsgNoMap.put(msg.clientMsgNO, msg);
                    }
                }
                // Removing through the iterator prunes the list in place without a
                // ConcurrentModificationException.
                Iterator<WKPinnedMsg.MessagesDTO> iterator = activity.pinnedMessages.iterator();
                while (iterator.hasNext()) {
                    WKMsg msg = clientMsgNoMap.get(iterator.next().client_msg_no);
                    if (msg != null && msg.isDeleted == 1) {
                        iterator.remove();
                    }
                }
            }
            // Example: three server pins with one deleted locally leave two, so the bar shows and
            // the indicator count becomes 2.
            if (activity.pinnedMessages.isEmpty()) {
                if (activity.binding.pinnedLayout.getVisibility() != View.GONE) {
                    activity.binding.pinnedLayout.setVisibility(View.GONE);
                    activity.binding.headerLayout.setVisibility(View.VISIBLE);
                    activity.hasPinnedMessages = false;
                }
                Log.d("TAG", logMessage);
            } else {
                if (activity.binding.pinnedLayout.getVisibility() != View.VISIBLE) {
                    activity.binding.pinnedLayout.setVisibility(View.VISIBLE);
                    activity.binding.headerLayout.setVisibility(View.GONE);
                    activity.hasPinnedMessages = true;
                }
                ArrayList<WKPinnedMsg.MessagesDTO> messagesDTOList = activity.pinnedMessages;
                PinnedIndicatorAdapter adapter = activity.pinnedIndicatorAdapter;
                // The indicator count mirrors the list size before both adapters are told to
                // redraw.
                adapter.count = messagesDTOList.size();
                adapter.notifyDataSetChanged();
                activity.pinnedAdapter.notifyDataSetChanged();
                activity.binding.pinnedRecyclerView.post(new ViewRunnable(this, 9));
                Log.d("TAG", new StringBuilder(Preconditions$zzc.b(""))
                        .append(activity.pinnedMessages.size()).toString());
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.d("TAG", Preconditions$zzc.b(""));
    }
}
