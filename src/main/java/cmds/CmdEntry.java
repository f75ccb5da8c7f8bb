package cmds;

/** One command message kept in the "cmd" table. */
public final class CmdEntry {
    public String clientMsgNo = "";
    public String messageId = "";
    public int messageSeq;
    public long timestamp;
    public String createdAt = "";
    public String cmd = "";
    public String sign = "";
    public String param = "";
}
