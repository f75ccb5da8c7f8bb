package app.chat.action2;

/** An item of the chat list that can be selected in multi-select mode. */
public class ChatSelectItem {
    public boolean checked;
}
