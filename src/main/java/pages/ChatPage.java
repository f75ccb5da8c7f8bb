package pages;

/** A page of the chat image viewer; its adapter holds the chat screen it was opened from. */
public class ChatPage {
    public Object adapter;

    public Object getAdapter() {
        return adapter;
    }
}
