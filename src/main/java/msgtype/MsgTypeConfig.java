package msgtype;

/** What the chat allows for messages of one type: whether the type is in use and whether its messages can be edited. */
public class MsgTypeConfig {
    public boolean enabled;
    public boolean editable;

    public MsgTypeConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
