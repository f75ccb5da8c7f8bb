package app.chat.action;

import android.graphics.Color;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.msg.ChatAdapter;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter of the chat screen's message list: the items are {@link ChatItemModel}s, each shown by the provider
 * registered for its message type ({@link #addItemProvider}); types without a provider show their display text.
 */
public class ChatMessageAdapter extends com.chad.library.adapter.base.e<Object, BaseViewHolder> {
    /** The screen showing the list (the chat activity). */
    public Object conversationContext;
    private final SparseArray<BaseMsgItemProvider> providers = new SparseArray<>();
    private final Map<Integer, BaseMsgItemProvider> providerMap = new HashMap<>();
    private final BaseMsgItemProvider emptyProvider = new EmptyProvider();

    public ChatMessageAdapter(Object conversationContext) {
        super(0, null);
        this.conversationContext = conversationContext;
        emptyProvider.adapter = this;
    }

    public void addItemProvider(BaseMsgItemProvider provider) {
        provider.adapter = this;
        providers.put(provider.getType(), provider);
        providerMap.put(provider.getType(), provider);
    }

    public Map<Integer, BaseMsgItemProvider> getProviderMap() {
        return providerMap;
    }

    private BaseMsgItemProvider providerFor(int viewType) {
        BaseMsgItemProvider provider = providers.get(viewType);
        return provider != null ? provider : emptyProvider;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = b.get(position);
        if (item instanceof ChatItemModel && ((ChatItemModel) item).msg != null) {
            int type = ((ChatItemModel) item).msg.type;
            if (providers.get(type) != null) {
                return type;
            }
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseMsgItemProvider provider = providerFor(viewType);
        provider.context = parent.getContext();
        return new BaseViewHolder(provider.createItemView(parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = b.get(position);
        if (item instanceof ChatItemModel) {
            BaseMsgItemProvider provider = providerFor(holder.getItemViewType());
            provider.convert(holder, (ChatItemModel) item, position);
        }
    }

    @Override
    protected void j(BaseViewHolder holder, Object item) {
        if (item instanceof ChatItemModel) {
            providerFor(holder.getItemViewType()).convert(holder, (ChatItemModel) item, holder.getBindingAdapterPosition());
        }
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

    /** Row for message types without a provider: the content's display text in a plain bubble. */
    private static final class EmptyProvider extends BaseMsgItemProvider {
        @Override
        public int getType() {
            return Integer.MIN_VALUE;
        }

        @Override
        public View createView(LinearLayout parentLayout, WKChatIteMsgFromType fromType) {
            TextView text = new TextView(parentLayout.getContext());
            float density = parentLayout.getResources().getDisplayMetrics().density;
            int padH = Math.round(12 * density);
            int padV = Math.round(8 * density);
            text.setPadding(padH, padV, padH, padV);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            text.setMaxWidth(Math.round(260 * density));
            return text;
        }

        @Override
        public void bindEnvelope(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
            WKMsg msg = data.msg;
            String text = "";
            if (msg != null && msg.baseContentMsgModel != null) {
                text = msg.baseContentMsgModel.getDisplayContent();
            }
            ((TextView) itemView).setText(text == null ? "" : text);
            itemView.setBackgroundColor(fromType == WKChatIteMsgFromType.SEND ? Color.parseColor("#FF95EC69") : Color.WHITE);
        }
    }
}
