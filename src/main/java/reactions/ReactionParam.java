package reactions;

import com.lorvevan.wukongim.entity.WKMsg;

/** What the "is_show_reaction" endpoint gets: a message and its kind (BaseMsgItemProvider.getMsgKind). */
public class ReactionParam {
    public final WKMsg msg;
    public final int msgKind;

    public ReactionParam(WKMsg msg, int msgKind) {
        this.msg = msg;
        this.msgKind = msgKind;
    }
}
