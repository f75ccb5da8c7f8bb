package app.chat.action;

import android.content.Context;

import com.lorvevan.wukongim.entity.WKMsg;

import app.callback2.ChatDispatcher;
import app.chat.action2.ChatSelectItem;

/**
 * One message row of the chat list. The message is held under both names the callers use ({@link #msg},
 * {@link #wkMsg}: set them with {@link #setMessage}); the neighbouring messages ({@link #bubbleStart},
 * {@link #bubbleEnd}) shape the bubble.
 */
public class ChatItemModel extends ChatSelectItem {
    public WKMsg msg;
    public WKMsg wkMsg;
    /** The message before and after this one in the list. */
    public WKMsg bubbleStart;
    public WKMsg bubbleEnd;
    /** The item's content still has to be laid out for its side (sent/received). */
    public boolean needsLayout = true;
    /** Shown highlighted (e.g. after jumping to it). */
    public boolean highlighted;
    /** The list is in multi-select mode. */
    public boolean isChoose;
    public boolean selectionMode;
    /** What a payload refresh of the row redraws. */
    public boolean isRefreshReaction;
    public boolean isRefreshAvatarAndName;
    /** Set when the item's message changed and its row is redrawn with the item as payload. */
    public boolean updated;
    /** Receives clicks on the item's mentions and links. */
    public listener.ItemClickListener listener;
    /** Runs the actions of the item's long-press sheet (phone numbers, links). */
    public ChatDispatcher dispatcher;

    public ChatItemModel() {
    }

    public ChatItemModel(WKMsg msg) {
        setMessage(msg);
    }

    public void setMessage(WKMsg msg) {
        this.msg = msg;
        this.wkMsg = msg;
        this.needsLayout = true;
    }

    public WKMsg getPreviousMsg() {
        return bubbleStart;
    }

    public WKMsg getNextMsg() {
        return bubbleEnd;
    }

    /** The row's check box is hidden (and a tap on the row is its own) out of multi-select mode. */
    public boolean getCheckBoxHidden() {
        return !isChoose;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Takes the message again (its content changed, e.g. a mention's name): the row is redrawn with it. */
    public void refreshContent(Context context, WKMsg msg) {
        setMessage(msg);
    }

    public void bind(Context context, WKMsg msg) {
        refreshContent(context, msg);
    }
}
