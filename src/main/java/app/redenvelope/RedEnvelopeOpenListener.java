package app.redenvelope;

import android.widget.ImageView;
import android.widget.TextView;

import app.chat.action.ChatItemModel;

import com.chat.velmetix.model.VelmeTixContent;

/** The dismiss action of an envelope popup opened from a chat bubble (kind: which branch opened it). */
public final class RedEnvelopeOpenListener extends PendingDismissAction {
    public RedEnvelopeOpenListener(RedEnvelopeClaimCallback owner, ChatItemModel item, VelmeTixContent content,
                                   ImageView iconView, ImageView bgView, TextView statusView, int kind) {
        super(owner, item, content, iconView, bgView, statusView, kind);
    }
}
