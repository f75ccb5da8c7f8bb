/*
 * Handles a tap on an envelope bubble by fetching the envelope's detail from the wallet API. The
 * answer goes to a RedEnvelopeClaimCallback built from the same provider, model, content and
 * views. The provider's claiming flag is shared state: it is set before the request, and any tap
 * while it is true is dropped.
 */
package app.redenvelope;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.action.ChatItemModel;

import com.chat.base.base.WKBaseModel;
import com.chat.velmetix.model.VelmeTixContent;

/**
 * Click on an envelope bubble: loads the envelope detail; {@link RedEnvelopeClaimCallback} then opens the envelope
 * popup or the detail screen. A second click while a request runs is ignored.
 */
public final class RedEnvelopeClickListener implements View.OnClickListener {
    public final RedEnvelopeProvider provider;
    public final ChatItemModel model;
    public final VelmeTixContent content;
    public final ImageView bgView;
    public final ImageView iconView;
    public final TextView statusView;
    public final int kind;

    public RedEnvelopeClickListener(RedEnvelopeProvider provider, ChatItemModel model, VelmeTixContent content,
                                    ImageView bgView, ImageView iconView, TextView statusView, int kind) {
        this.provider = provider;
        this.model = model;
        this.content = content;
        this.bgView = bgView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Taps on content without a packet id are dropped before claiming is touched, so they
        // never block later taps.
        if (provider.claiming || content == null || content.packet == null
                || TextUtils.isEmpty(content.packet.packet_id)) {
            return;
        }
        // Set before the request starts; nothing in this class clears it.
        provider.claiming = true;
        EnvelopeDetailService service = WKBaseModel.createService(EnvelopeDetailService.class);
        new WKBaseModel().request(service.detail(content.packet.packet_id),
                new RedEnvelopeClaimCallback(provider, bgView, model, content, iconView, statusView));
    }
}
