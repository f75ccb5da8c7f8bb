package app.message;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

/** Sends chat messages (and their media) through the IM message manager. */
public final class MixedMediaUploader {
    public static final MixedMediaUploader instance = new MixedMediaUploader();

    public void sendMessage(WKMsg msg) {
        WKIM.getInstance().getMsgManager().sendMessage(msg);
    }
}
