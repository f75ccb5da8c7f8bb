package app.chat.action;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chat.action2.MessageMenuAction;
import app.chat.action2.MessageMenuTarget;

/**
 * Base of the chat list's item providers, one per message type. Each row is the base layout
 * (chat_item_base_msg: content container and time line); the provider creates the content view once per row and
 * fills it for each message, aligned by the message's side. A long press on the content opens the message menu.
 * <p>
 * The providers name the three parts differently; each overrides one name of each, the others lead to it:
 * the type is {@link #d()} / {@link #getType()} / {@link #getItemType()}, the content view
 * {@link #createView} / {@link #createContentView}, its binding {@link #bindEnvelope} / {@link #bindContentView} /
 * {@link #bindContent}.
 */
public abstract class BaseMsgItemProvider extends BaseItemProvider {
    public Context context;
    public ChatMessageAdapter adapter;
    /** The long-press menu, while shown. */
    public PopupWindow popup;

    /** Where a message sits among its neighbours of the same sender (the bubble's corners follow it). */
    public enum BubbleType {
        SINGLE, FIRST, MIDDLE, LAST
    }

    // --- the type -------------------------------------------------------------------------------------------

    /** itemViewType of the library: the message type this provider shows. */
    @Override
    public int d() {
        return getType();
    }

    public int getType() {
        return getItemType();
    }

    public int getItemType() {
        return Integer.MIN_VALUE;
    }

    // --- the content view -----------------------------------------------------------------------------------

    /** Creates the content view of a row. */
    public View createView(LinearLayout parentLayout, WKChatIteMsgFromType fromType) {
        return createContentView(parentLayout, fromType);
    }

    public View createContentView(LinearLayout parentLayout, WKChatIteMsgFromType fromType) {
        return new View(parentLayout.getContext());
    }

    /** Fills the content view with the message. */
    public void bindEnvelope(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        bindContentView(position, itemView, data, fromType);
    }

    public void bindContentView(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        if (data.msg == null || data.msg.baseContentMsgModel == null) {
            bindEmpty(itemView, data, fromType);
            return;
        }
        bindContent(position, itemView, data, fromType);
    }

    public void bindContent(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
    }

    /** Fills the content view of a message without content. */
    public void bindEmpty(View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
    }

    // --- context and adapter --------------------------------------------------------------------------------

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
        this.context = context;
    }

    @Override
    public Context c() {
        return context;
    }

    @Override
    public ChatMessageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Object adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof ChatMessageAdapter) {
            this.adapter = (ChatMessageAdapter) adapter;
        }
    }

    /** The adapter (the library's getAdapter as the app calls it). */
    public Object b() {
        return adapter;
    }

    // --- the row --------------------------------------------------------------------------------------------

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_base_msg;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        convert(holder, (ChatItemModel) item, holder.getBindingAdapterPosition());
    }

    private int bindingPosition;

    /** Binds one row: its content (created on first use) and its time line. */
    public void convert(BaseViewHolder holder, ChatItemModel item, int position) {
        bindingPosition = position;
        if (context == null) {
            setContext(holder.itemView.getContext());
        }
        bindView(d(), holder.itemView, item, getFromType(item.msg));
    }

    public void bindView(int viewType, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        LinearLayout content = itemView.findViewById(R.id.wkBaseContentLayout);
        View contentView;
        if (content.getChildCount() == 0) {
            contentView = createView(content, fromType);
            content.addView(contentView);
        } else {
            contentView = content.getChildAt(0);
        }
        if (fromType == WKChatIteMsgFromType.SEND) {
            content.setGravity(Gravity.END);
        } else if (fromType == WKChatIteMsgFromType.RECEIVED) {
            content.setGravity(Gravity.START);
        } else {
            content.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        bindEnvelope(bindingPosition, contentView, data, fromType);
        if (data.isChoose) {
            bindSelection(contentView, data);
        }
        bindTimeStyle(itemView, data, fromType);
        if (data.msg != null && fromType != WKChatIteMsgFromType.SYSTEM) {
            contentView.setOnLongClickListener(v -> {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                float[] point = {location[0] + v.getWidth() / 2f, location[1] + v.getHeight() / 2f};
                showPopup(data.msg, v, point, false, getPopupItems(data.msg));
                return true;
            });
        }
    }

    /** Shows the message's time (HH:mm, or h:mm a) under the content, on the message's side. */
    public void bindTimeStyle(View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        TextView timeView = itemView.findViewById(R.id.msgTimeTv);
        if (timeView == null || data.msg == null) {
            return;
        }
        long millis = data.msg.timestamp < 100000000000L ? data.msg.timestamp * 1000L : data.msg.timestamp;
        boolean is24 = context != null && DateFormat.is24HourFormat(context);
        timeView.setText(DateFormat.format(is24 ? "HH:mm" : "h:mm a", new Date(millis)));
        bindStatus(itemView.findViewById(R.id.msgStatusTv), data.msg, fromType);
        View timeLayout = itemView.findViewById(R.id.timeLayout);
        if (timeLayout != null && timeLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
            params.gravity = fromType == WKChatIteMsgFromType.RECEIVED ? Gravity.START : Gravity.END;
            timeLayout.setLayoutParams(params);
        }
    }

    /**
     * The state of one's own message next to its time: sending, not sent (a tap offers to resend it:
     * {@link MessageResendClickListener}), and where the message asks for receipts, read or unread.
     */
    public void bindStatus(TextView statusView, WKMsg msg, WKChatIteMsgFromType fromType) {
        if (statusView == null) {
            return;
        }
        int text = 0;
        statusView.setOnClickListener(null);
        if (fromType == WKChatIteMsgFromType.SEND) {
            if (msg.status == 0) {
                text = R.string.chat_msg_sending;
            } else if (msg.status != 1) {
                text = R.string.chat_msg_failed;
                statusView.setOnClickListener(new MessageResendClickListener(msg, this));
            } else if (msg.setting != null && msg.setting.receipt == 1) {
                boolean read = msg.remoteExtra != null && (msg.remoteExtra.readedCount > 0 || msg.remoteExtra.readed == 1);
                text = read ? R.string.chat_msg_read : R.string.chat_msg_unread;
            }
        }
        statusView.setVisibility(text == 0 ? View.GONE : View.VISIBLE);
        statusView.setText(text == 0 ? "" : statusView.getContext().getString(text));
    }

    // --- side, kind and bubble of a message -----------------------------------------------------------------

    /** Sent by the logged-in user, received, or a system line (types 1000-2000, or no sender). */
    public static WKChatIteMsgFromType getFromType(WKMsg msg) {
        if (msg == null || (msg.type >= 1000 && msg.type <= 2000) || msg.fromUID == null || msg.fromUID.isEmpty()) {
            return WKChatIteMsgFromType.SYSTEM;
        }
        String uid = AppConfig.getUid();
        return msg.fromUID.equals(uid) ? WKChatIteMsgFromType.SEND : WKChatIteMsgFromType.RECEIVED;
    }

    public static WKChatIteMsgFromType getMsgFromType(WKMsg msg) {
        return getFromType(msg);
    }

    /** The kind of a message type for the reaction bar: 0 text, 1 media, 2 other, 3 system lines. */
    public static int getMsgKind(int type) {
        if (type == 1 || type == 17) {
            return 0;
        }
        if (type >= 2 && type <= 8) {
            return 1;
        }
        if (type >= 1000 && type <= 2000) {
            return 3;
        }
        return 2;
    }

    /** Where the message sits among its neighbours from the same sender. */
    public static BubbleType getMsgBgType(WKMsg previous, WKMsg current, WKMsg next) {
        boolean joinsPrevious = sameSender(previous, current);
        boolean joinsNext = sameSender(current, next);
        if (joinsPrevious && joinsNext) {
            return BubbleType.MIDDLE;
        }
        if (joinsPrevious) {
            return BubbleType.LAST;
        }
        if (joinsNext) {
            return BubbleType.FIRST;
        }
        return BubbleType.SINGLE;
    }

    private static boolean sameSender(WKMsg a, WKMsg b) {
        return a != null && b != null && a.fromUID != null && a.fromUID.equals(b.fromUID)
                && getFromType(a) != WKChatIteMsgFromType.SYSTEM && getFromType(b) != WKChatIteMsgFromType.SYSTEM;
    }

    public BubbleType createBubbleParams(WKMsg previous, WKMsg current, WKMsg next) {
        return getMsgBgType(previous, current, next);
    }

    /**
     * Horizontal room the bubble has in the row, in pixels: the screen's width less the row's padding (12 dp each
     * side), a received group message's avatar (40 dp) and a margin of 20 dp on the other side.
     */
    public static int getBubbleMargin(WKChatIteMsgFromType fromType, ChatItemModel item) {
        int margin = app.media.DisplayUtils.displayMetrics.widthPixels - app.media.DisplayUtils.dipToPx(44);
        if (fromType == WKChatIteMsgFromType.RECEIVED && item != null && item.msg != null && item.msg.channelType == WKChannelType.GROUP) {
            margin -= app.media.DisplayUtils.dipToPx(40);
        }
        return margin;
    }

    /** Width of a card-like content (two thirds of the screen, at most 260 dp). */
    public int calculateWidth(WKChatIteMsgFromType fromType, ChatItemModel data) {
        if (context == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        return Math.min(screen * 2 / 3, (int) (260 * density));
    }

    /** Lays the content out for its side once. */
    public void adjustLayout(ConstraintLayout layout, ChatItemModel data) {
        data.needsLayout = false;
        layout.requestLayout();
    }

    // --- multi-select ---------------------------------------------------------------------------------------

    /** In multi-select mode a tap on the view toggles the item, as a tap on its row does. */
    public void bindSelection(View view, ChatItemModel item) {
        view.setOnClickListener(v -> onClick(false, item, null));
    }

    /** Shows whether the item is checked (a light shade over the view). */
    public void applyCheckedState(View view, ChatItemModel item) {
        view.setForeground(item.checked ? new ColorDrawable(0x2200A0FF) : null);
    }

    /** The row's check box follows the item (shown in multi-select mode, except for hidden ones). */
    public void setCheckBox(ChatItemModel item, WKChatIteMsgFromType fromType, View checkBox, View contentLayout) {
        if (checkBox == null) {
            return;
        }
        checkBox.setVisibility(item.getCheckBoxHidden() ? View.GONE : View.VISIBLE);
        checkBox.setSelected(item.checked);
        if (checkBox instanceof android.widget.Checkable) {
            ((android.widget.Checkable) checkBox).setChecked(item.checked);
        }
        if (contentLayout != null) {
            applyCheckedState(contentLayout, item);
        }
    }

    /** A tap on the row in multi-select mode (isAll: anywhere on the row) toggles the item. */
    public void onClick(boolean isAll, ChatItemModel item, BaseViewHolder holder) {
        if (!item.isChoose) {
            return;
        }
        item.checked = !item.checked;
        int index = adapter == null ? -1 : adapter.b.indexOf(item);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    // --- avatar and name ------------------------------------------------------------------------------------

    public void updateAvatarLayout(ChatItemModel item, WKChatIteMsgFromType fromType, View avatarView) {
        if (avatarView != null) {
            avatarView.setVisibility(fromType == WKChatIteMsgFromType.RECEIVED ? View.VISIBLE : View.GONE);
        }
    }

    public static void setAvatar(ChatItemModel item, View avatarView) {
        if (avatarView != null && item != null && item.msg != null) {
            avatarView.setTag(item.msg.fromUID);
        }
    }

    /** Shows the sender's name (a group member's remark or name) over a received message. */
    public static void setFromName(ChatItemModel item, WKChatIteMsgFromType fromType, TextView nameView, View categoryView) {
        if (nameView == null) {
            return;
        }
        String name = null;
        if (item != null && item.msg != null && item.msg.getMemberOfFrom() != null) {
            name = item.msg.getMemberOfFrom().memberRemark;
            if (TextUtils.isEmpty(name)) {
                name = item.msg.getMemberOfFrom().memberName;
            }
        }
        boolean show = fromType == WKChatIteMsgFromType.RECEIVED && !TextUtils.isEmpty(name);
        nameView.setVisibility(show ? View.VISIBLE : View.GONE);
        nameView.setText(show ? name : "");
        if (categoryView != null) {
            categoryView.setVisibility(View.GONE);
        }
    }

    public void updateContentLayout(LinearLayout contentLayout, ChatItemModel item, WKChatIteMsgFromType fromType) {
        if (fromType == WKChatIteMsgFromType.SEND) {
            contentLayout.setGravity(Gravity.END);
        } else if (fromType == WKChatIteMsgFromType.RECEIVED) {
            contentLayout.setGravity(Gravity.START);
        } else {
            contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    // --- the long-press menu --------------------------------------------------------------------------------

    /**
     * The menu entries for the message: copy (text), reply, forward, select, delete, recall for one's own sent
     * message, and pin or unpin for a message the server has (as the chat's pinned bar shows it). Each runs a
     * {@link MessageMenuAction} on the message.
     */
    public List<PopupMenuItem> getPopupItems(WKMsg msg) {
        ArrayList<PopupMenuItem> items = new ArrayList<>();
        if (msg == null || adapter == null) {
            return items;
        }
        MessageMenuTarget target = new MessageMenuTarget(adapter, msg);
        if (msg.type == 1 || msg.type == 17) {
            items.add(new PopupMenuItem(R.string.copy, 0, new MessageMenuAction(target, 6)));
        }
        items.add(new PopupMenuItem(R.string.msg_menu_reply, 0, new MessageMenuAction(target, 5)));
        items.add(new PopupMenuItem(R.string.forward, 0, new MessageMenuAction(target, 8)));
        items.add(new PopupMenuItem(R.string.msg_menu_multi_select, 0, new MessageMenuAction(target, 0)));
        if (getFromType(msg) == WKChatIteMsgFromType.SEND && msg.status == 1) {
            items.add(new PopupMenuItem(R.string.msg_menu_withdraw, 0, new MessageMenuAction(target, 7)));
        }
        if (!TextUtils.isEmpty(msg.messageID) && msg.status == 1
                && adapter.conversationContext instanceof com.chat.uikit.chat.ChatActivity) {
            com.chat.uikit.chat.ChatActivity chat = (com.chat.uikit.chat.ChatActivity) adapter.conversationContext;
            boolean pinned = false;
            for (com.chat.uikit.enity.WKPinnedMsg.MessagesDTO pin : chat.pinnedMessages) {
                pinned |= chat.hasPinnedMessages && msg.messageID.equals(pin.message_id);
            }
            items.add(new PopupMenuItem(pinned ? R.string.chat_unpin : R.string.chat_pin, 0,
                    new MessageMenuAction(target, 9)));
        }
        items.add(new PopupMenuItem(R.string.base_delete, 0, new MessageMenuAction(target, 3)));
        return items;
    }

    /** Shows the menu entries in a popup next to the pressed view; a tap runs the entry and closes the menu. */
    public void showPopup(WKMsg msg, View anchor, float[] point, boolean showReaction, List<PopupMenuItem> items) {
        if (items == null || items.isEmpty() || anchor == null) {
            return;
        }
        if (popup != null) {
            popup.dismiss();
        }
        PopupWindow window = app.media.DialogHelper.showMenu(anchor, items,
                item -> new DispatchClickListener(0, this, item));
        window.setOnDismissListener(() -> {
            if (popup == window) {
                popup = null;
            }
        });
        popup = window;
    }
}
