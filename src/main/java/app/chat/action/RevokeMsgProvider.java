package app.chat.action;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.msgitem.WKChatIteMsgFromType;

import chatutil.ChatUtils;

/**
 * Row of a recalled message (view type -5): a line in the middle of the list saying who recalled it
 * ({@link ChatUtils#getRevokeMessage}); it has no menu.
 */
public class RevokeMsgProvider extends BaseMsgItemProvider {
    @Override
    public int getItemType() {
        return -5;
    }

    @Override
    public View createView(LinearLayout parentLayout, WKChatIteMsgFromType fromType) {
        TextView text = new TextView(parentLayout.getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(Color.GRAY);
        return text;
    }

    @Override
    public void bindView(int viewType, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        super.bindView(viewType, itemView, data, WKChatIteMsgFromType.SYSTEM);
    }

    @Override
    public void bindEnvelope(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        ((TextView) itemView).setText(ChatUtils.getRevokeMessage(data.msg));
    }
}
