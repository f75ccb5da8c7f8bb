package app.chat.action;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.Date;

/**
 * Base of the chat list's item providers, one per message type. Each row is the base layout
 * (chat_item_base_msg: content container and time line); the provider creates the content view once per row
 * ({@link #createView}) and fills it for each message ({@link #bindEnvelope}), aligned by the message's side.
 */
public abstract class BaseMsgItemProvider extends BaseItemProvider {
    public Context context;
    public ChatMessageAdapter adapter;

    /** The message type this provider shows. */
    public abstract int getType();

    /** Creates the content view of a row. */
    public abstract View createView(LinearLayout parentLayout, WKChatIteMsgFromType fromType);

    /** Fills the content view with the message. */
    public abstract void bindEnvelope(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType);

    public Context getContext() {
        return context;
    }

    public ChatMessageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int d() {
        return getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_base_msg;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        convert(holder, (ChatItemModel) item, holder.getBindingAdapterPosition());
    }

    /** Inflates the base row layout. */
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_base_msg, parent, false);
    }

    private int bindingPosition;

    /** Binds one row: its content (created on first use) and its time line. */
    public void convert(BaseViewHolder holder, ChatItemModel item, int position) {
        bindingPosition = position;
        bindView(getType(), holder.itemView, item, getFromType(item.msg));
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
        bindTimeStyle(itemView, data, fromType);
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
        View timeLayout = itemView.findViewById(R.id.timeLayout);
        if (timeLayout != null && timeLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
            params.gravity = fromType == WKChatIteMsgFromType.RECEIVED ? Gravity.START : Gravity.END;
            timeLayout.setLayoutParams(params);
        }
    }

    /** Sent by the logged-in user, received, or a system line (types 1000-2000, or no sender). */
    public static WKChatIteMsgFromType getFromType(WKMsg msg) {
        if (msg == null || (msg.type >= 1000 && msg.type <= 2000) || msg.fromUID == null || msg.fromUID.isEmpty()) {
            return WKChatIteMsgFromType.SYSTEM;
        }
        String uid = AppConfig.getUid();
        return msg.fromUID.equals(uid) ? WKChatIteMsgFromType.SEND : WKChatIteMsgFromType.RECEIVED;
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
}
