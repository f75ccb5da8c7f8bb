package app.chat.action;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chat.base.msg.ChatAdapter;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.ui3.MixedMessageProvider;

/**
 * Adapter of the chat screen's message list (the library's provider adapter, {@link BaseProviderMultiAdapter}): the
 * items are {@link ChatItemModel}s, each shown by the provider registered for its view type
 * ({@link #addItemProvider}). Besides the providers the screen registers it has the built-in ones: text (1) and
 * system lines (0) and recalled messages (-5) as their display text, mixed media (17) and unknown types (-3).
 */
public class ChatMessageAdapter extends BaseProviderMultiAdapter {
    /** The screen showing the list (the chat activity). */
    public Object conversationContext;
    /** The items (the same list as the library's data). */
    public final List<Object> data;
    public final List<Object> items;
    private final Map<Integer, BaseMsgItemProvider> providerMap = new HashMap<>();
    /** "1" while the list is in multi-select mode. */
    public String chooseState = "0";

    public ChatMessageAdapter(Object conversationContext) {
        this.conversationContext = conversationContext;
        this.data = b;
        this.items = b;
        registerBuiltIn(new TextProvider(0));
        registerBuiltIn(new TextProvider(-5));
        registerBuiltIn(new TextProvider(1));
        registerBuiltIn(new UnknownMsgItemProvider());
        registerBuiltIn(new MixedMessageProvider());
    }

    private void registerBuiltIn(BaseMsgItemProvider provider) {
        provider.setAdapter(this);
        super.addItemProvider(provider);
        if (provider.d() > 0) {
            providerMap.put(provider.d(), provider);
        }
    }

    /** Registers the provider for its message type (replacing a built-in one of that type). */
    public void addItemProvider(BaseMsgItemProvider provider) {
        provider.setAdapter(this);
        super.addItemProvider(provider);
        providerMap.put(provider.d(), provider);
    }

    /** The providers of message types, by type. */
    public Map<Integer, BaseMsgItemProvider> getProviderMap() {
        return providerMap;
    }

    public Object getChatContext() {
        return conversationContext;
    }

    /** Enters ("1") or leaves multi-select mode: every item follows. */
    public void updateChooseState(String state) {
        chooseState = state;
        boolean choose = "1".equals(state);
        for (int i = 0; i < b.size(); i++) {
            Object item = b.get(i);
            if (item instanceof ChatItemModel) {
                ((ChatItemModel) item).isChoose = choose;
                if (!choose) {
                    ((ChatItemModel) item).checked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Redraws the item at the index (any refresh kind redraws the whole row). */
    public void refreshItem(int index, ChatAdapter.RefreshType type) {
        if (index >= 0 && index < b.size()) {
            notifyItemChanged(index);
        }
    }

    /** Index of the item showing the message with this client number, or -1. */
    public int indexOf(String clientMsgNo) {
        if (clientMsgNo == null) {
            return -1;
        }
        for (int i = 0; i < b.size(); i++) {
            Object item = b.get(i);
            if (item instanceof ChatItemModel && ((ChatItemModel) item).msg != null
                    && clientMsgNo.equals(((ChatItemModel) item).msg.clientMsgNO)) {
                return i;
            }
        }
        return -1;
    }

    /** Rows shown as their display text in a plain bubble: text messages, system lines, recalled messages. */
    private static final class TextProvider extends BaseMsgItemProvider {
        private final int type;

        TextProvider(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public View createView(LinearLayout parentLayout, WKChatIteMsgFromType fromType) {
            TextView text = new TextView(parentLayout.getContext());
            float density = parentLayout.getResources().getDisplayMetrics().density;
            int padH = Math.round(12 * density);
            int padV = Math.round(8 * density);
            text.setPadding(padH, padV, padH, padV);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 1 ? 15 : 12);
            text.setTextColor(type == 1 ? Color.BLACK : Color.GRAY);
            text.setMaxWidth(Math.round(260 * density));
            return text;
        }

        @Override
        public void bindEnvelope(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
            WKMsg msg = data.msg;
            String text = "";
            if (msg != null && type == -5) {
                text = context == null ? "" : context.getString(com.chat.base.R.string.my_revoke_msg);
            } else if (msg != null && msg.baseContentMsgModel != null) {
                text = msg.baseContentMsgModel.getDisplayContent();
            }
            ((TextView) itemView).setText(text == null ? "" : text);
            if (type == 1) {
                itemView.setBackgroundColor(fromType == WKChatIteMsgFromType.SEND ? Color.parseColor("#FF95EC69") : Color.WHITE);
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
