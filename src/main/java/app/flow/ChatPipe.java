package app.flow;

/** A call pipe: its sending and receiving ends (library internal). */
public final class ChatPipe {
    public final ChatSender sender;
    public final ChatReceiver receiver;

    public ChatPipe(ChatSender sender, ChatReceiver receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }
}
