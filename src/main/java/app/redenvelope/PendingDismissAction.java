package app.redenvelope;

import android.widget.ImageView;
import android.widget.TextView;

import app.chat.action.ChatItemModel;

import com.chat.velmetix.model.VelmeTixContent;

/**
 * What the envelope popup hands back when it is dismissed: the claim callback that opened it, the chat item, its
 * envelope content and the bubble views to refresh; {@link #type} tells from which branch the popup was opened.
 */
public class PendingDismissAction {
    public final RedEnvelopeClaimCallback owner;
    public final ChatItemModel item;
    public final VelmeTixContent holder;
    public final ImageView itemView;
    public final ImageView listener;
    public final TextView extra;
    public final int type;

    public PendingDismissAction(RedEnvelopeClaimCallback owner, ChatItemModel item, VelmeTixContent holder,
                                ImageView itemView, ImageView listener, TextView extra, int type) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
        this.itemView = itemView;
        this.listener = listener;
        this.extra = extra;
        this.type = type;
    }
}
