package app.message;

import com.lorvevan.wukongim.entity.WKMsg;

/** Refreshes a text message's content before its row is bound again (plain: text content needs no re-formatting). */
public class MessageHelper {
    public static void updateContent(WKMsg msg) {
    }
}
