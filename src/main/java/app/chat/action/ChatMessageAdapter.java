package app.chat.action;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chat.base.entity.BottomSheetItem;
import com.chat.base.msg.ChatAdapter;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKReply;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import app.chat.ui3.ChatPresenter;
import app.chat.ui3.CopyTextItemClick;
import app.chat.ui3.InsertContactItemClick;
import app.chat.ui3.MixedMessageProvider;
import app.chat.ui3.SendEmailItemClick;
import app.chat.ui3.ShareTextItemClick;
import app.chat.ui3.TextMessageClickListener;
import app.emoticon.EmoticonSpanner;
import app.media.CommonUtils;

/**
 * Adapter of the chat screen's message list (the library's provider adapter, {@link BaseProviderMultiAdapter}): the
 * items are {@link ChatItemModel}s, each shown by the provider registered for its view type
 * ({@link #addItemProvider}). Besides the providers the screen registers it has the built-in ones: text (1), system
 * lines (0), recalled messages (-5) and games (18) as their display text, mixed media (17) and unknown types (-3).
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
        registerBuiltIn(new TextProvider(18));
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

    /** A row is drawn whole, then refreshed with its item as the library refreshes it (the check box and its tap). */
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, Object item) {
        super.convert(holder, item);
        super.convert(holder, item, java.util.Collections.singletonList(item));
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

    /** Index of the item showing the message with this server id, or -1. */
    public int indexOfMessageId(String messageId) {
        for (int i = 0; messageId != null && i < b.size(); i++) {
            if (messageId.equals(((ChatItemModel) b.get(i)).msg.messageID)) {
                return i;
            }
        }
        return -1;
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

    /**
     * Rows shown as their display text in a plain bubble: system lines, recalled messages, games. A text message (1)
     * is drawn with its emoticons ({@link EmoticonSpanner}), mentions and links ({@link CommonUtils#applyMentionSpans})
     * under the message it replies to, with its sender's name in a group; a tap on a text with a phone number or a
     * mail address ({@link TextMessageClickListener}) offers their actions in a sheet ({@link ChatPresenter}).
     */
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
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 1 || type == 18 ? 15 : 12);
            text.setTextColor(type == 1 || type == 18 ? Color.BLACK : Color.GRAY);
            text.setMaxWidth(Math.round(260 * density));
            if (type != 1) {
                return text;
            }
            // the text under the message it replies to
            LinearLayout bubble = new LinearLayout(parentLayout.getContext());
            bubble.setOrientation(LinearLayout.VERTICAL);
            TextView reply = new TextView(parentLayout.getContext());
            reply.setPadding(padH, padV, padH, 0);
            reply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            reply.setTextColor(Color.GRAY);
            reply.setMaxWidth(Math.round(260 * density));
            reply.setVisibility(View.GONE);
            bubble.addView(reply);
            bubble.addView(text);
            return bubble;
        }

        @Override
        public void bindView(int viewType, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
            super.bindView(viewType, itemView, data, fromType);
            if (type == 1) {
                setFromName(data, fromType, itemView.findViewById(com.chat.base.R.id.receivedNameTv), null);
            }
        }

        @Override
        public void bindEnvelope(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
            WKMsg msg = data.msg;
            if (type == 1) {
                bindText((LinearLayout) itemView, data, fromType);
                return;
            }
            String text = "";
            if (msg != null && type == -5) {
                text = context == null ? "" : context.getString(com.chat.base.R.string.my_revoke_msg);
            } else if (msg != null && msg.baseContentMsgModel != null) {
                text = msg.baseContentMsgModel.getDisplayContent();
            }
            ((TextView) itemView).setText(text == null ? "" : text);
            if (type == 18) {
                itemView.setBackgroundColor(fromType == WKChatIteMsgFromType.SEND ? Color.parseColor("#FF95EC69")
                        : itemView.getContext().getColor(com.chat.base.R.color.white));
                ((TextView) itemView).setTextColor(fromType == WKChatIteMsgFromType.SEND ? Color.BLACK
                        : itemView.getContext().getColor(com.chat.base.R.color.black));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        private void bindText(LinearLayout bubble, ChatItemModel data, WKChatIteMsgFromType fromType) {
            WKMsg msg = data.msg;
            WKMessageContent content = msg == null || msg.baseContentMsgModel == null ? new WKTextContent("")
                    : msg.baseContentMsgModel;
            bubble.setBackgroundColor(fromType == WKChatIteMsgFromType.SEND ? Color.parseColor("#FF95EC69")
                    : bubble.getContext().getColor(com.chat.base.R.color.white));
            TextView replyView = (TextView) bubble.getChildAt(0);
            WKReply reply = content.reply;
            replyView.setVisibility(reply == null ? View.GONE : View.VISIBLE);
            if (reply != null) {
                String replied = reply.payload == null ? "" : reply.payload.getDisplayContent();
                replyView.setText(context.getString(R.string.chat_text_reply_of,
                        TextUtils.isEmpty(reply.from_name) ? reply.from_uid : reply.from_name, replied));
            }
            TextView textView = (TextView) bubble.getChildAt(1);
            textView.setTextColor(fromType == WKChatIteMsgFromType.SEND ? Color.BLACK
                    : bubble.getContext().getColor(com.chat.base.R.color.black));
            // the text as last edited, as the mention and link spans read it
            String text = msg == null || msg.baseContentMsgModel == null ? ""
                    : CommonUtils.INSTANCE.getDisplayContent(msg);
            SpannableStringBuilder spannable = new SpannableStringBuilder(EmoticonSpanner.buildSpannable(context, text, 0.4f));
            Object chat = adapter == null ? null : adapter.conversationContext;
            if (chat instanceof ChatActivity && data.dispatcher != null && msg != null && msg.baseContentMsgModel != null) {
                CommonUtils.INSTANCE.applyMentionSpans(context, ((ChatActivity) chat).getChannel(), msg, spannable,
                        data.dispatcher);
            }
            textView.setText(spannable);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // a long press on the text is one on the message
            textView.setOnLongClickListener(v -> bubble.performLongClick());
            String phone = phoneOf(text);
            Matcher mail = Patterns.EMAIL_ADDRESS.matcher(text == null ? "" : text);
            if (content instanceof WKTextContent && (phone != null || mail.find())) {
                ChatPresenter presenter = new ChatPresenter(context);
                presenter.textClickListener = clicked -> showActions(presenter, data, clicked.content);
                textView.setOnClickListener(new TextMessageClickListener(presenter, (WKTextContent) content, 0));
            } else {
                textView.setOnClickListener(null);
            }
        }

        /** The first phone number of the text (seven digits or more), or null. */
        private static String phoneOf(String text) {
            Matcher matcher = Patterns.PHONE.matcher(text == null ? "" : text);
            while (matcher.find()) {
                if (matcher.group().replaceAll("[^0-9]", "").length() >= 7) {
                    return matcher.group().trim();
                }
            }
            return null;
        }

        /**
         * The actions of the text's phone number (call, copy, add to contacts, search for the user) or else of its
         * mail address (send mail, copy, search for the user): the chat screen's ({@link ChatBottomSheetAction}) and
         * the text's own (app.chat.ui3).
         */
        private void showActions(ChatPresenter presenter, ChatItemModel item, String text) {
            Context ctx = presenter.getContext();
            ChatActivity chat = (ChatActivity) adapter.conversationContext;
            List<BottomSheetItem> items = new ArrayList<>();
            String phone = phoneOf(text);
            if (phone != null) {
                items.add(new BottomSheetItem(ctx.getString(R.string.chat_text_call), 0,
                        new ChatBottomSheetAction(chat, phone, 1)));
                items.add(new BottomSheetItem(ctx.getString(R.string.copy), 0, new ChatBottomSheetAction(chat, phone, 0)));
                items.add(new BottomSheetItem(ctx.getString(R.string.chat_text_add_contact), 0,
                        new InsertContactItemClick(phone, presenter)));
                items.add(new BottomSheetItem(ctx.getString(R.string.chat_text_search_user), 0,
                        new CopyTextItemClick(item, phone)));
                presenter.showBottomSheet(phone, items);
                return;
            }
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(text);
            if (!matcher.find()) {
                return;
            }
            String mail = matcher.group();
            items.add(new BottomSheetItem(ctx.getString(R.string.chat_text_send_mail), 0,
                    new SendEmailItemClick(mail, presenter)));
            items.add(new BottomSheetItem(ctx.getString(R.string.copy), 0, new ChatBottomSheetAction(mail, chat, 3)));
            items.add(new BottomSheetItem(ctx.getString(R.string.chat_text_search_user), 0,
                    new ShareTextItemClick(item, mail)));
            presenter.showBottomSheet(mail, items);
        }
    }
}
