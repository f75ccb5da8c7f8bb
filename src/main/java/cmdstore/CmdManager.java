package cmdstore;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import cmds.CmdEntry;

/** Command messages: stored commands and their handling (plain: nothing is stored or handled here). */
public final class CmdManager {
    /** Runs the stored commands. */
    public void handleCmds() {
    }

    public static List<CmdEntry> queryByClientMsgNos(List<String> clientMsgNos) {
        return new ArrayList<>();
    }

    public static List<CmdEntry> queryByMessageIds(List<String> messageIds) {
        return new ArrayList<>();
    }

    /** The row of the "cmd" table for a command. */
    public static ContentValues toContentValues(CmdEntry entry) {
        ContentValues values = new ContentValues();
        values.put("client_msg_no", entry.clientMsgNo);
        values.put("message_id", entry.messageId);
        values.put("message_seq", entry.messageSeq);
        values.put("timestamp", entry.timestamp);
        values.put("created_at", entry.createdAt);
        values.put("cmd", entry.cmd);
        values.put("sign", entry.sign);
        values.put("param", entry.param);
        return values;
    }
}
