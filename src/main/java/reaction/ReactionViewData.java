package reaction;

import android.widget.FrameLayout;

import app.chat.action.ChatMessageAdapter;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.lorvevan.wukongim.entity.WKMsgReaction;

import java.util.List;

/** What the "show_msg_reaction" endpoint gets: the reactions view of a message item, its side, adapter and reactions. */
public class ReactionViewData {
    public final FrameLayout reactionsView;
    public final WKChatIteMsgFromType fromType;
    public final ChatMessageAdapter adapter;
    public final List<WKMsgReaction> reactionList;

    public ReactionViewData(FrameLayout reactionsView, WKChatIteMsgFromType fromType, ChatMessageAdapter adapter,
            List<WKMsgReaction> reactionList) {
        this.reactionsView = reactionsView;
        this.fromType = fromType;
        this.adapter = adapter;
        this.reactionList = reactionList;
    }
}
