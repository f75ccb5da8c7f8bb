package a5;

/**
 * Stand-in for an R8-named library role of the chat screen (obfuscated name as the app calls it; plain): the chat
 * screen as its pickers see it ({@link app.chatui.ChatView}).
 */
public interface d_2 extends app.chatui.ChatView {
}
