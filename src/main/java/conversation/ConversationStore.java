package conversation;

/** Store of synced conversations. */
public final class ConversationStore {
    public static final ConversationStore INSTANCE = new ConversationStore();

    private ConversationStore() {
    }
}
