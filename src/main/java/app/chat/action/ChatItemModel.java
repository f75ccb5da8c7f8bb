package app.chat.action;

import com.lorvevan.wukongim.entity.WKMsg;

import app.chat.action2.ChatSelectItem;

/** One message row of the chat list. */
public class ChatItemModel extends ChatSelectItem {
    public WKMsg msg;
    /** The item's content still has to be laid out for its side (sent/received). */
    public boolean needsLayout = true;
    /** Shown highlighted (e.g. after jumping to it). */
    public boolean highlighted;
    /** Receives clicks on the item's mentions and links. */
    public listener.ItemClickListener listener;

    public ChatItemModel() {
    }

    public ChatItemModel(WKMsg msg) {
        this.msg = msg;
    }
}
