package app.chat2;

import android.view.View;

import com.chat.uikit.chat.ChatActivity;

import app.chat.action.ChatMessageAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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

    public ChatBubbleHolder(ChatActivity activity) {
        this.activity = activity;
    }
}
