/*
 * Builds conversation-list rows in code and fills them from ChatConversationMsg items. Each
 * RowHolder lays out a top line (name, calling mark, time) above a bottom line (last message,
 * unread badge), and j copies one conversation onto those views. onBindViewHolder sends every bind
 * through j with the item at that position in data, and removeAt keeps data and the RecyclerView
 * in step. The click handlers are set on each bind but read the listener fields only when they
 * fire, so the fields can be set after rows are bound.
 */
package com.chat.uikit.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.enity.ChatConversationMsg;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;

import java.util.List;
import java.util.function.Consumer;

import listener.ItemChildClickListener;

/**
 * Rows of the conversation list ({@link ChatConversationMsg}): the channel's name, its last message, the time, the
 * unread count and a calling mark; pinned rows have a tinted background. {@link #data} is the adapter's list
 * ({@code b}); a tap hands the row to the item-child-click listener.
 */
public class ConversationAdapter extends com.chad.library.adapter.base.e<Object, BaseViewHolder> {
    /** The rows (the same list as {@code b}). */
    public final List<Object> data;
    /**
     * Gets this adapter, the tapped row view and the row's current position. While it is null,
     * taps do nothing.
     */
    public ItemChildClickListener itemChildClickListener;
    /** A long press on a row (its conversation's menu). */
    public Consumer<ChatConversationMsg> itemLongClickListener;

    public ConversationAdapter() {
        // onCreateViewHolder is overridden to build a RowHolder in code, so that path does not use
        // the layout id given here.
        super(0, null);
        // Assigned after super(...) returns. data and b then refer to one list, so a change made
        // through either shows in both.
        data = b;
    }

    /** Removes the row at the position. */
    public void removeAt(int position) {
        // Out-of-range positions are ignored rather than letting List.remove throw. This includes
        // -1, the value of RecyclerView.NO_POSITION.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        // Notified after the removal, so only that row animates out and the rows after it shift up
        // by one position.
        notifyItemRemoved(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same RowHolder.
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Goes straight to j with the item at position. position must lie within data, or get
        // throws.
        j(holder, data.get(position));
    }

    @Override
    protected void j(BaseViewHolder holder, Object item) {
        // Rows of any other holder or item type are left untouched: nothing is reset, so such a
        // row keeps whatever it showed before.
        if (!(holder instanceof RowHolder) || !(item instanceof ChatConversationMsg)) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        ChatConversationMsg msg = (ChatConversationMsg) item;
        WKUIConversationMsg conversation = msg.uiConversationMsg;
        row.nameView.setText(nameOf(conversation));
        WKMsg last = conversation == null ? null : conversation.getWkMsg();
        String text = "";
        if (last != null) {
            // Uses the display text of the parsed content model when there is one, otherwise the
            // raw content. A null from either becomes "" below.
            text = last.baseContentMsgModel != null ? last.baseContentMsgModel.getDisplayContent() : last.content;
        }
        row.contentView.setText(text == null ? "" : text);
        // The timestamp is in seconds, since it is multiplied by 1000 below. A value of 0 or less
        // leaves the time empty.
        long time = conversation == null ? 0 : conversation.lastMsgTimestamp;
        // A message from today shows only the clock time; an older one shows the date. For
        // example, 1700000000 seconds is passed to DateUtils as 1700000000000 ms.
        row.timeView.setText(time <= 0 ? "" : DateUtils.formatDateTime(row.itemView.getContext(), time * 1000L,
                DateUtils.isToday(time * 1000L) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE));
        int unread = conversation == null ? 0 : conversation.unreadCount;
        row.unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // The badge text is capped: 100 shows "99+" and 42 shows "42". With 0 the text is "0", but
        // the badge is hidden by the line above.
        row.unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // isCalling and isTop are int flags, and only a value of exactly 1 turns them on.
        row.callingView.setVisibility(msg.isCalling == 1 ? View.VISIBLE : View.GONE);
        row.itemView.setBackgroundColor(row.itemView.getContext().getColor(msg.isTop == 1
                ? com.chat.base.R.color.greyBackground : com.chat.base.R.color.white));
        // Setting the listeners on each bind replaces the old ones on a recycled row. The position
        // is read at tap time, so a row that moved since binding reports where it is now, and a
        // row being removed (NO_POSITION) is ignored.
        row.itemView.setOnClickListener(v -> {
            int position = row.getBindingAdapterPosition();
            if (itemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                itemChildClickListener.onItemChildClick(this, v, position);
            }
        });
        // Hands over the msg captured at bind time. Returning true consumes the long press even
        // when no listener is set, so no click follows it.
        row.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.accept(msg);
            }
            return true;
        });
        // Cleared only for rows that got this far. Rows skipped by the type check keep both flags.
        msg.isRefreshChannelInfo = false;
        msg.isResetCounter = false;
    }

    /** The name shown for a conversation: the channel's remark, else its name, else its id. */
    public static String nameOf(WKUIConversationMsg conversation) {
        // A null conversation gives "" rather than null, so the name view always gets a string.
        if (conversation == null) {
            return "";
        }
        WKChannel channel = conversation.getWkChannel();
        if (channel != null) {
            if (!TextUtils.isEmpty(channel.channelRemark)) {
                return channel.channelRemark;
            }
            if (!TextUtils.isEmpty(channel.channelName)) {
                return channel.channelName;
            }
        }
        // The channel id is the fallback when there is no channel or when both the remark and the
        // name are empty. A null id gives "".
        return conversation.channelID == null ? "" : conversation.channelID;
    }

    /** Views of one row. */
    static final class RowHolder extends BaseViewHolder {
        final TextView nameView;
        final TextView timeView;
        final TextView contentView;
        final TextView unreadView;
        final TextView callingView;

        RowHolder(ViewGroup parent) {
            // Each holder gets its own new root. The parent only supplies the context; nothing is
            // attached to it here.
            this(new LinearLayout(parent.getContext()));
        }

        private RowHolder(LinearLayout root) {
            super(root);
            android.content.Context context = root.getContext();
            int pad = dp(root, 16);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, dp(root, 10), pad, dp(root, 10));
            // Full width and wrapped height, so every row spans the width of the list.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            nameView = new TextView(context);
            nameView.setTextColor(context.getColor(com.chat.base.R.color.black));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
            nameView.setSingleLine(true);
            // Zero width with weight 1 gives the name all the space the calling mark and time
            // leave, which pushes those two to the right edge.
            top.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            callingView = new TextView(context);
            callingView.setText("\u260E");
            callingView.setTextColor(Color.parseColor("#FF43A047"));
            callingView.setPadding(dp(root, 6), 0, dp(root, 6), 0);
            callingView.setVisibility(View.GONE);
            top.addView(callingView);
            timeView = new TextView(context);
            timeView.setTextColor(context.getColor(com.chat.base.R.color.color999));
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            top.addView(timeView);
            root.addView(top);
            LinearLayout bottom = new LinearLayout(context);
            bottom.setOrientation(LinearLayout.HORIZONTAL);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            contentView = new TextView(context);
            contentView.setTextColor(context.getColor(com.chat.base.R.color.color666));
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentView.setSingleLine(true);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            // The same weighting lets the message take the spare width and keeps the badge at the
            // right edge; a long message ends in an ellipsis.
            bottom.addView(contentView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            unreadView = new TextView(context);
            unreadView.setTextColor(Color.WHITE);
            unreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unreadView.setGravity(Gravity.CENTER);
            // With a minimum width of 18dp and a 9dp corner radius (half of it), a one-digit count
            // draws as a circle and a longer one as a pill.
            unreadView.setMinWidth(dp(root, 18));
            unreadView.setPadding(dp(root, 5), 0, dp(root, 5), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#FFE53935"));
            badge.setCornerRadius(dp(root, 9));
            unreadView.setBackground(badge);
            unreadView.setVisibility(View.GONE);
            bottom.addView(unreadView);
            root.addView(bottom);
        }

        /**
         * Converts dp to whole pixels using the view's display metrics. For example, 16 at density
         * 2.0 gives 32.
         */
        private static int dp(View view, float value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    view.getResources().getDisplayMetrics()));
        }
    }
}
