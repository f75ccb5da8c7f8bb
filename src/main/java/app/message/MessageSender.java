package app.message;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

/** Sends a built message (call records and the like) through the IM message manager. */
public final class MessageSender {
    public static final MessageSender INSTANCE = new MessageSender();

    public void send(WKMsg msg) {
        if (msg == null) {
            return;
        }
        WKIM.getInstance().getMsgManager().sendMessage(msg);
    }
}
