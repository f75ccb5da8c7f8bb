/*
 * Handles the answer to a red-envelope detail request and decides whether the user sees the detail
 * screen or the claim dialog. onSuccess casts the result to EnvelopeDetail and branches on three
 * things: whether the message was sent by the current user, whether the channel is personal, and
 * whether the packet status is ONGOING. On the detail path it first merges the server data into
 * the message with RedEnvelopeProvider.applyClaimDetail, so the row is updated before the screen
 * opens. On the claim path it hands the same views to a RedEnvelopeOpenListener with mode 0, 1 or
 * 2, depending on the branch. onFailure clears the provider's shared claiming flag and shows the
 * server message.
 */
package app.redenvelope;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Preconditions$zzc;

import app.chat.action.BaseMsgItemProvider;
import app.chat.action.ChatItemModel;
import app.media.ToastHelper;
import app.net.RequestCallback;
import app.util3.FutureAtomicHelper;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.model.EnvelopeDetail;
import com.chat.velmetix.model.VelmeTixContent;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKMsg;

/**
 * Carries the bound row's views and message so the asynchronous result can update that exact row.
 */
public final class RedEnvelopeClaimCallback implements RequestCallback {
    public final RedEnvelopeProvider provider;
    public final ImageView bgView;
    public final ChatItemModel message;
    public final VelmeTixContent content;
    public final ImageView iconView;
    public final TextView statusView;

    public RedEnvelopeClaimCallback(RedEnvelopeProvider provider, ImageView bgView, ChatItemModel message, VelmeTixContent content, ImageView iconView, TextView statusView) {
        this.provider = provider;
        this.bgView = bgView;
        this.message = message;
        this.content = content;
        this.iconView = iconView;
        this.statusView = statusView;
    }

    @Override
    public final void onSuccess(Object data) {
        // The request must deliver an EnvelopeDetail; any other type throws ClassCastException
        // here.
        EnvelopeDetail detail = (EnvelopeDetail) data;
        // Posts a runnable on the background view's thread that runs 1000 ms later. It is posted
        // on every success, whichever branch follows.
        bgView.postDelayed(new com.lorvevan.wukongim.message.timer.a_2(this, 26), 1000);
        final ChatItemModel model = message;
        WKMsg msgItem = model.msg;
        BaseItemProvider adapter = provider;
        WKChatIteMsgFromType fromType = BaseMsgItemProvider.getFromType(msgItem);
        WKChatIteMsgFromType wKChatIteMsgFromType = WKChatIteMsgFromType.SEND;
        ImageView iconView = this.iconView;
        VelmeTixContent content = this.content;
        // The sender's own envelope: for a one-to-one chat the sender always goes straight to the
        // details.
        if (fromType == wKChatIteMsgFromType) {
            if (content.packet.channel_type == WKChannelType.PERSONAL) {
                RedEnvelopeProvider.applyClaimDetail(provider, message, detail, content, iconView, bgView, statusView);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the adapter context is
                // not an Activity.
                Intent intent = new Intent(adapter.getContext(), RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.getContext().startActivity(intent);
            } else if ("ONGOING".equalsIgnoreCase(content.packet.status)) {
                boolean claimed = RedEnvelopeProvider.hasCurrentUserClaimed(content, detail);
                Log.d("RedEnvelopeProvider", new StringBuilder(Preconditions$zzc.b("")).append(claimed).toString());
                if (claimed) {
                    RedEnvelopeProvider.applyClaimDetail(provider, message, detail, content, iconView, bgView, statusView);
                    Intent intent = new Intent(adapter.getContext(), RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", detail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.getContext().startActivity(intent);
                } else {
                    // Not yet claimed by the sender, so the claim dialog opens; mode 0 tells the
                    // listener which branch created it.
                    FutureAtomicHelper.showRedEnvelope(adapter.getContext(), model.msg.clientMsgNO, content, detail,
                            new RedEnvelopeOpenListener(this, model, content, iconView, bgView, statusView, 0));
                }
            } else {
                // Any non-ONGOING status in a group goes to the details without a claim check.
                RedEnvelopeProvider.applyClaimDetail(provider, message, detail, content, iconView, bgView, statusView);
                Intent intent = new Intent(adapter.getContext(), RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.getContext().startActivity(intent);
            }
        } else if (content.packet.channel_type == WKChannelType.PERSONAL) {
            boolean claimed = RedEnvelopeProvider.hasCurrentUserClaimed(content, null);
            if (claimed) {
                RedEnvelopeProvider.applyClaimDetail(provider, message, detail, content, iconView, bgView, statusView);
                Intent intent = new Intent(adapter.getContext(), RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.getContext().startActivity(intent);
                return;
            }
            FutureAtomicHelper.showRedEnvelope(adapter.getContext(), model.msg.clientMsgNO, content, detail,
                    new RedEnvelopeOpenListener(this, model, content, iconView, bgView, statusView, 1));
        } else if (!"ONGOING".equalsIgnoreCase(content.packet.status)) {
            RedEnvelopeProvider.applyClaimDetail(provider, message, detail, content, iconView, bgView, statusView);
            Intent intent = new Intent(adapter.getContext(), RedEnvelopeDetailActivity.class);
            intent.putExtra("detail", detail);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.getContext().startActivity(intent);
        } else if (RedEnvelopeProvider.hasCurrentUserClaimed(content, null)) {
            RedEnvelopeProvider.applyClaimDetail(provider, message, detail, content, iconView, bgView, statusView);
            Intent intent = new Intent(adapter.getContext(), RedEnvelopeDetailActivity.class);
            intent.putExtra("detail", detail);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.getContext().startActivity(intent);
        } else {
            FutureAtomicHelper.showRedEnvelope(adapter.getContext(), model.msg.clientMsgNO, content, detail,
                    new RedEnvelopeOpenListener(this, model, content, iconView, bgView, statusView, 2));
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        // Resets the volatile flag on the provider so its state no longer shows a claim in
        // progress after the request fails.
        provider.claiming = false;
        ToastHelper.instance.show(2, msg);
    }
}
