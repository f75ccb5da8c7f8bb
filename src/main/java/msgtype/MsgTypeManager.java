package msgtype;

/** Holder of the app's one message type registry. */
public final class MsgTypeManager {
    public static final MsgTypeRegistry instance = new MsgTypeRegistry();

    private MsgTypeManager() {
    }
}
