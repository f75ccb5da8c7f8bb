/*
 * Builds the forward-target list in initView. It first takes the channels of all stored messages,
 * newest message first, then adds the contacts not already present. Each channel is wrapped in a
 * ChooseChatItem in chatList. chatList is the state shared by the adapter's rows, the tap handler
 * (ClickActionHandler built with 1) and the confirm listener. The confirm listener reads the
 * checked flags back out of chatList and passes the channels to MultiTargetCallback built with 0.
 */
package com.chat.uikit.chat;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.SimpleScreenActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.chat.callback3.MultiTargetCallback;
import app.chat2.ChooseChatItem;
import app.chat2.ClickActionHandler;

/**
 * Picks chats to forward to (at most 9): the chats with messages, newest first, then the groups and friends; a tap
 * checks or unchecks a chat ({@link ClickActionHandler}), the confirm button with the count hands the checked ones to
 * the pending choose-chat task ({@link MultiTargetCallback}).
 */
public class ChooseChatActivity extends SimpleScreenActivity {
    /** Items of the chat list. */
    public final List<Object> chatList = new ArrayList<>();
    /** Confirm button, shown while something is picked. */
    public TextView confirmView;

    @Override
    protected CharSequence screenTitle() {
        return getString(com.chat.uikit.R.string.forward);
    }

    @Override
    public void initView() {
        confirmView = new TextView(this);
        confirmView.setText(com.chat.uikit.R.string.sure);
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirmView.setPadding(0, dp(8), 0, dp(8));
        confirmView.setVisibility(TextView.INVISIBLE);
        // Channels are collected in chatList order, so the recent-first ordering carries into the
        // result. If nothing is checked, an empty list is still passed on.
        confirmView.setOnClickListener(v -> {
            ArrayList<Object> channels = new ArrayList<>();
            for (Object item : chatList) {
                // The cast holds because initView fills chatList only with ChooseChatItem objects.
                if (((ChooseChatItem) item).checked) {
                    channels.add(((ChooseChatItem) item).channel);
                }
            }
            new MultiTargetCallback(this, 0).onSelected(channels);
        });
        content.addView(confirmView);
        // LinkedHashMap keeps insertion order, so message chats stay first and contacts come after
        // them. Keys join type and id, e.g. "2/abc", so the same id under two channel types stays
        // as two entries.
        Map<String, WKChannel> chats = new LinkedHashMap<>();
        List<WKMsg> msgs = WKIM.getInstance().getMsgManager().getAll();
        // Sorts the list from getAll in place, descending: with timestamps 5 and 9, the message at
        // 9 comes first. Its channel is therefore inserted before the other's.
        msgs.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        for (WKMsg msg : msgs) {
            // Messages without a channel id are skipped. Only the first, newest, message of each
            // key inserts it, so later ones from the same chat change nothing.
            if (msg.channelID != null && !chats.containsKey(msg.channelType + "/" + msg.channelID)) {
                // When the channel store has no record, a bare channel built from the message's id
                // and type is used instead, so the chat still appears.
                WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(msg.channelID, msg.channelType);
                chats.put(msg.channelType + "/" + msg.channelID,
                        channel != null ? channel : new WKChannel(msg.channelID, msg.channelType));
            }
        }
        // putIfAbsent leaves a chat already taken from messages at its place with its object.
        // Contacts without messages are appended at the end.
        for (WKChannel channel : ContactsFragment.contacts()) {
            chats.putIfAbsent(channel.channelType + "/" + channel.channelID, channel);
        }
        for (WKChannel channel : chats.values()) {
            ChooseChatItem item = new ChooseChatItem();
            item.channel = channel;
            chatList.add(item);
        }
        // The list is added after the confirm view, so the confirm button sits above the rows.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ChatListAdapter(this));
        content.addView(list);
    }

    /**
     * A null listener on the positive button means tapping it just dismisses the dialog.
     */
    public void showSingleBtnDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(com.chat.uikit.R.string.sure, null).show();
    }

    /** The rows: a check mark and the chat's name; a tap goes to {@link ClickActionHandler#onItemClicked}. */
    private static final class ChatListAdapter extends com.chad.library.adapter.base.e<Object, BaseViewHolder> {
        private final ChooseChatActivity activity;

        ChatListAdapter(ChooseChatActivity activity) {
            super(0, activity.chatList);
            this.activity = activity;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Child 0 is the check mark and child 1 is the name. Method j reads them by these
            // indexes, so the order of the two views must stay.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = activity.dp(12);
            row.setPadding(0, pad, 0, pad);
            for (int i = 0; i < 2; i++) {
                TextView text = new TextView(parent.getContext());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                text.setTextColor(parent.getContext().getColor(com.chat.base.R.color.black));
                text.setPadding(0, 0, pad, 0);
                row.addView(text);
            }
            BaseViewHolder holder = new BaseViewHolder(row);
            // The position is read at tap time, not at creation, because the holder is reused for
            // other rows. It can be NO_POSITION (-1) while the row is being removed.
            row.setOnClickListener(v -> new ClickActionHandler(activity, 1).onItemClicked(this, v,
                    holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        protected void j(BaseViewHolder holder, Object item) {
            // Draws a ballot box, checked or empty, from the item's flag, then the channel's
            // display name.
            ChooseChatItem chat = (ChooseChatItem) item;
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(chat.checked ? "\u2611" : "\u2610");
            ((TextView) row.getChildAt(1)).setText(ContactsFragment.nameOf(chat.channel));
        }
    }
}
