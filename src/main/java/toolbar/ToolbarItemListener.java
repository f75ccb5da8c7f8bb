package toolbar;

import com.chat.uikit.chat.ChatActivity;

/** Told when a chat toolbar button is tapped, with the chat screen it belongs to. */
public interface ToolbarItemListener {
    void onChatActivity(ChatActivity activity);
}
