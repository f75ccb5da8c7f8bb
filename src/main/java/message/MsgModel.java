package message;

import com.chat.base.base.WKBaseModel;

/** The API model of chat messages (sync, edit): runs MsgService calls through WKBaseModel.request. */
public final class MsgModel extends WKBaseModel {
    public static final MsgModel instance = new MsgModel();

    private MsgModel() {
    }
}
