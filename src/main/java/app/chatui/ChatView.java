package app.chatui;

/** The chat screen as its pickers see it. */
public interface ChatView {
}
