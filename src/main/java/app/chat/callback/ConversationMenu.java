package app.chat.callback;

import com.chat.uikit.fragment.ChatFragment;

/** The long-press menu of a conversation in the list (its fragment). */
public class ConversationMenu {
    public final ChatFragment fragment;

    public ConversationMenu(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
