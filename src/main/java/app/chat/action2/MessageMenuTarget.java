package app.chat.action2;

import com.lorvevan.wukongim.entity.WKMsg;

import app.chat.action.ChatMessageAdapter;

/** The message a long-press menu was opened on, in its list. */
public class MessageMenuTarget {
    public final ChatMessageAdapter adapter;
    public final WKMsg message;

    public MessageMenuTarget(ChatMessageAdapter adapter, WKMsg message) {
        this.adapter = adapter;
        this.message = message;
    }
}
