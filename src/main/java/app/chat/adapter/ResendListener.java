package app.chat.adapter;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import app.media.ClickListener;

/** Confirm button of a message dialog: kind 0 deletes the message, kind 1 sends a failed message again. */
public final class ResendListener implements ClickListener {
    public final WKMsg message;
    public final int kind;

    public ResendListener(WKMsg message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onClick(int index) {
        if (index != 1 || message == null) {
            return;
        }
        if (kind == 0) {
            WKIM.getInstance().getMsgManager().deleteWithClientMsgNO(message.clientMsgNO);
        } else {
            message.status = 0;
            WKIM.getInstance().getMsgManager().sendMessage(message);
        }
    }
}
