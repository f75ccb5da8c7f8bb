/*
 * Shows one single-line row for each entry of the activity's pinnedMessages. The list is read
 * again on every count and bind, so the rows follow the activity's current pins. A row's text
 * comes from the locally stored message when the database has it; otherwise it comes from the
 * pin's own payload. A tap finds the message in the chat adapter and scrolls the chat list to it.
 */
package com.chat.uikit.chat;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;
import com.chat.uikit.enity.WKPinnedMsg;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;

/**
 * The chat's pinned bar: one line per pinned message ({@link ChatActivity#pinnedMessages}) with its text; a tap
 * scrolls the chat to the message.
 */
public class PinnedMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ChatActivity activity;

    public PinnedMessageAdapter(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts dp padding to pixels by hand: 8dp at density 3 gives 24px, and 6dp gives 18px.
        float density = parent.getResources().getDisplayMetrics().density;
        view.setPadding(Math.round(8 * density), Math.round(6 * density), Math.round(8 * density), Math.round(6 * density));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(parent.getContext().getColor(R.color.colorDark));
        view.setMaxLines(1);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WKPinnedMsg.MessagesDTO pinned = activity.pinnedMessages.get(position);
        WKMsg msg = MsgDbManager.getInstance().queryWithClientMsgNo(pinned.client_msg_no);
        // Falls back in order: the stored message's display text, then the pin payload's content,
        // then null. Null and empty both become "" in the string resource.
        String text = msg != null && msg.baseContentMsgModel != null ? msg.baseContentMsgModel.getDisplayContent()
                : pinned.payload == null ? null : pinned.payload.content;
        ((TextView) holder.itemView).setText(activity.getString(R.string.chat_pinned_message,
                TextUtils.isEmpty(text) ? "" : text));
        // The listener is set again on each bind because holders are recycled for other pins.
        holder.itemView.setOnClickListener(v -> {
            int index = activity.chatAdapter.indexOf(pinned.client_msg_no);
            // An index of -1 means the message is not among the chat's loaded items, and the tap
            // does nothing.
            if (index >= 0) {
                activity.recyclerView.scrollToPosition(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return activity.pinnedMessages.size();
    }
}
