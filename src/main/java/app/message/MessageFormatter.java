package app.message;

import com.lorvevan.wukongim.entity.WKMsg;

/**
 * Formats a conversation's last text message before its row is redrawn (plain: the row shows the message's own
 * text).
 */
public class MessageFormatter {
    public static void format(WKMsg msg) {
    }
}
