package app.chat2;

import android.view.View;

import com.chat.uikit.chat.ChatActivity;

import app.chat.action.ChatMessageAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.lorvevan.wukongim.entity.WKChannel;

/**
 * The chat screen's panels as multi-select mode uses them: the message list adapter, the selection bar shown
 * while messages are selected, the input and top panels hidden meanwhile, and what to run when the selection
 * is cleared.
 */
public class ChatBubbleHolder {
    public final ChatActivity activity;
    public ChatMessageAdapter adapter;
    public View rootView;
    public View selectionBar;
    public View inputPanel;
    public View topPanel;
    public Function0<Unit> onSelectionCleared = () -> Unit.INSTANCE;
    /** The chat whose header this is (its channel). */
    public ConversationContext conversationContext;
    /** A choice panel shown over the chat (e.g. quick replies); onSelect hears the chosen text. */
    public View panelView;
    public Function1<String, Unit> onSelect = text -> Unit.INSTANCE;
    /** Burn-after-reading state of the channel, its switch and its tip. */
    public int flame;
    public int flameSecond;
    public View flameView;
    public View flameTipView;
    /** Whether the chat can be written in (a disabled or banned channel cannot), and whether it is a group. */
    public boolean enabled = true;
    public boolean isGroup;
    /** Upload progress shown in the header (0-1). */
    public float progress;

    public ChatBubbleHolder(ChatActivity activity) {
        this.activity = activity;
        this.conversationContext = activity::getChannel;
    }

    /** The chat's channel, as the header asks for it. */
    public interface ConversationContext {
        WKChannel getChatChannel();
    }

    /** Redraws the header from the channel. */
    public void refreshView() {
        if (rootView != null) {
            rootView.invalidate();
        }
    }

    public void refresh() {
        refreshView();
    }

    /** The channel cannot be written in: the input is hidden. */
    public void showDisabled() {
        enabled = false;
        if (inputPanel != null) {
            inputPanel.setVisibility(View.GONE);
        }
    }

    public void showEnabled(boolean isGroup, boolean normal) {
        this.enabled = true;
        this.isGroup = isGroup;
        if (inputPanel != null) {
            inputPanel.setVisibility(View.VISIBLE);
        }
    }

    public void setFlameSecond(int flameSecond) {
        this.flameSecond = flameSecond;
    }

    public static void updateProgress(ChatBubbleHolder holder, float progress) {
        holder.progress = progress;
    }
}
