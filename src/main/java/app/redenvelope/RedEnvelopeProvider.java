/*
 * Renders red-envelope chat rows (item type 19) and keeps their dimming and status label in line
 * with the packet's claim state. bindEnvelope sizes the background, calls refreshStatus, sets the
 * greeting and attaches a click listener for the row. refreshStatus depends on
 * hasCurrentUserClaimed, which matches the login uid against cached packet claims and optionally a
 * server detail. applyClaimDetail copies a server EnvelopeDetail into the message content, reruns
 * refreshStatus and persists the content through MsgManager. The volatile claiming field is shared
 * with RedEnvelopeClaimCallback, which clears it on failure.
 */
package app.redenvelope;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.utils.executor.j_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Preconditions$zzc;

import app.chat.action.BaseMsgItemProvider;
import app.chat.action.ChatItemModel;

import com.chat.base.config.AppConfig;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.velmetix.R;
import com.chat.velmetix.model.Claims;
import com.chat.velmetix.model.EnvelopeDetail;
import com.chat.velmetix.model.VelmeTixClaim;
import com.chat.velmetix.model.VelmeTixContent;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.manager.MsgManager;

import java.util.ArrayList;

public class RedEnvelopeProvider extends BaseMsgItemProvider {
    /**
     * Volatile because request callbacks and the UI may touch it from different threads.
     */
    public volatile boolean claiming = false;

    /**
     * Rules: any non-ONGOING status dims both images to 0.6 and shows the label. The check is
     * case-sensitive, so a lowercase "ongoing" counts as non-ONGOING here. For ONGOING, the row is
     * dimmed only when the current user has claimed.
     */
    public static void refreshStatus(ChatItemModel model, VelmeTixContent content, ImageView bgView, ImageView iconView, TextView tvStatus) {
        // With no content or packet the views keep whatever state they had, including the 0.6
        // alpha set by bindEnvelope.
        if (content == null || content.packet == null) {
            return;
        }

        if (!"ONGOING".equals(content.packet.status)) {
            bgView.setAlpha(0.6f);
            iconView.setAlpha(0.6f);
            tvStatus.setVisibility(View.VISIBLE);

            // A refunded envelope reads as expired, except in a group where this user already
            // claimed a share.
            if ("REFUNDED".equals(content.packet.status)) {
                if (content.packet.channel_type == WKChannelType.GROUP) {
                    if (hasCurrentUserClaimed(content, null)) {
                        tvStatus.setText(R.string.red_envelope_claimed_single_short);
                    } else {
                        tvStatus.setText(R.string.red_envelope_expired_short);
                    }
                } else {
                    tvStatus.setText(R.string.red_envelope_expired_short);
                }
            } else {
                if (content.packet.channel_type == WKChannelType.GROUP) {
                    if (hasCurrentUserClaimed(content, null)) {
                        tvStatus.setText(R.string.red_envelope_claimed_single_short);
                    } else {
                        tvStatus.setText(R.string.red_envelope_claimed_short);
                    }
                } else if (model != null && model.msg != null) {
                    WKChatIteMsgFromType fromType = getFromType(model.msg);
                    if (fromType == WKChatIteMsgFromType.SEND) {
                        tvStatus.setText(R.string.red_envelope_claimed_short);
                    } else {
                        tvStatus.setText(R.string.red_envelope_claimed_single_short);
                    }
                }
            }
        } else {
            if (hasCurrentUserClaimed(content, null)) {
                bgView.setAlpha(0.6f);
                iconView.setAlpha(0.6f);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.red_envelope_claimed_single_short);
            } else {
                bgView.setAlpha(1.0f);
                iconView.setAlpha(1.0f);
                tvStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false whenever the uid is empty or the packet claims list is null, even if the
     * detail holds a matching claim. Packet claims are scanned first, then detail claims. Example:
     * uid "u1", packet claims empty (not null), detail claims containing "u1" → true.
     */
    public static boolean hasCurrentUserClaimed(VelmeTixContent content,
                                                EnvelopeDetail detail) {
        String uid = AppConfig.getLoginUid();
        Log.d("RedEnvelopeProvider", new StringBuilder(Preconditions$zzc.b("")).append(uid).toString());
        Log.d("RedEnvelopeProvider", new StringBuilder(Preconditions$zzc.b("")).append(content == null).toString());
        Log.d("RedEnvelopeProvider", new StringBuilder(Preconditions$zzc.b("")).append(content == null ? Preconditions$zzc.b("") : content.packet == null).toString());
        Log.d("RedEnvelopeProvider", new StringBuilder(Preconditions$zzc.b("")).append(content == null || content.packet == null ? Preconditions$zzc.b("") : content.packet.claims == null).toString());
        if (TextUtils.isEmpty(uid) || content == null || content.packet == null || content.packet.claims == null) {
            Log.d("RedEnvelopeProvider", Preconditions$zzc.b(""));
            return false;
        }
        Log.d("RedEnvelopeProvider", new StringBuilder(Preconditions$zzc.b("")).append(content.packet.toString()).toString());

        for (VelmeTixClaim claim : content.packet.claims) {
            if (uid.equals(claim.userId)) {
                return true;
            }
        }

        if (detail != null && detail.claims != null) {
            for (Claims claim : detail.claims) {
                if (uid.equals(claim.userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int getType() {
        // Item type 19 is how the adapter routes red-envelope messages to this provider.
        return 19;
    }

    @Override
    public final View createView(LinearLayout parentLayout, WKChatIteMsgFromType viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.chat_item_red_envelope, parentLayout, false);
    }

    @Override
    public final void bindView(int viewType, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        super.bindView(viewType, itemView, data, fromType);
        ConstraintLayout layoutRedEnvelope = itemView.findViewById(R.id.envelopeLayout);
        // Layout adjustment runs only when the model asks for it through needsLayout, and only if
        // the envelope layout exists.
        if (layoutRedEnvelope != null && data.needsLayout) {
            adjustLayout(layoutRedEnvelope, data);
        }
    }

    @Override
    public final void bindEnvelope(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        // Assumes the message content is a VelmeTixContent; a null content still binds, but the
        // greeting falls back and refreshStatus leaves the status views unchanged.
        VelmeTixContent content = (VelmeTixContent) data.msg.baseContentMsgModel;
        ConstraintLayout layoutRedEnvelope = itemView.findViewById(R.id.envelopeLayout);
        ImageView ivBg = itemView.findViewById(R.id.ivBg);
        ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
        TextView tvGreeting = itemView.findViewById(R.id.tvGreeting);
        TextView tvStatus = itemView.findViewById(R.id.tvStatus);
        
        // Preset to dimmed so that a row with no packet stays dimmed; refreshStatus raises it to
        // 1.0 only for an ONGOING envelope this user has not claimed.
        ivBg.setAlpha(0.6f);

        int calculatedWidth = calculateWidth(fromType, data);
        ViewGroup.LayoutParams params = ivBg.getLayoutParams();
        params.width = calculatedWidth;
        ivBg.setLayoutParams(params);

        refreshStatus(data, content, ivBg, ivIcon, tvStatus);

        // Default wish text, replaced by the packet greeting only when metadata exists and the
        // greeting is non-empty.
        String wish = context.getString(R.string.red_envelope_wish);
        if (content != null && content.packet != null && content.packet.metadata != null &&
                !TextUtils.isEmpty(content.packet.metadata.greeting)) {
            wish = content.packet.metadata.greeting;
        }
        tvGreeting.setText(wish);

        // A fresh listener per bind captures this row's current views and model, so a recycled
        // view never acts on a previous message.
        layoutRedEnvelope.setOnClickListener(new RedEnvelopeClickListener(this, data, content, ivBg, ivIcon, tvStatus, 0));
    }

    @Override
    public final void bindTimeStyle(View itemView, ChatItemModel data,
                                    WKChatIteMsgFromType fromType) {
        super.bindTimeStyle(itemView, data, fromType);
        TextView tvTime = itemView.findViewById(R.id.msgTimeTv);
        tvTime.setTextColor(j_2.g(getContext(), R.color.color999));
        View timeLayout = itemView.findViewById(R.id.timeLayout);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
        if (layoutParams != null) {
            // Received messages pin the time to the bottom-start corner, all others to the
            // bottom-end corner.
            if (BaseMsgItemProvider.getFromType(data.msg) == WKChatIteMsgFromType.RECEIVED) {
                layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
            } else {
                layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            }
            timeLayout.setLayoutParams(layoutParams);
        }

    }

    /**
     * Requires non-null detail and currentContent.packet. The content is mutated in place before
     * being written back to the message. A null detail.claims becomes an empty list rather than
     * null, so later claim checks scan an empty list instead of returning early.
     */
    public static void applyClaimDetail(RedEnvelopeProvider redEnvelopeProvider,
                                        ChatItemModel model, EnvelopeDetail detail,
                                        VelmeTixContent currentContent, ImageView ivIcon, ImageView ivBg,
                                        TextView tvStatus) {
        // Remaining amount and count are taken from the server as-is.
        currentContent.packet.remain_amount = detail.remainAmount;
        currentContent.packet.remain_count = detail.remainCount;

        ArrayList<VelmeTixClaim> claims = new ArrayList<>();
        if (detail.claims != null) {
            // Each server Claims entry is copied field by field into the packet's claim type.
            for (Claims ddClaim : detail.claims) {
                VelmeTixClaim claim = new VelmeTixClaim();
                claim.claimTime = ddClaim.claimTime;
                claim.userId = ddClaim.userId;
                claim.amount = ddClaim.amount;
                claims.add(claim);
            }
        }

        currentContent.packet.claims = claims;
        currentContent.packet.status = detail.status;

        // The UI refresh runs before persisting, so the row reflects the new status even when
        // model.msg is null and nothing is saved.
        RedEnvelopeProvider.refreshStatus(model, currentContent, ivBg, ivIcon, tvStatus);

        WKMsg msg = model.msg;
        Log.d("RedEnvelopeProvider", new StringBuilder(Preconditions$zzc.b("")).append(msg != null).toString());
        if (msg != null) {
            // The message object gets the updated content, then MsgManager stores it under
            // clientMsgNO and refreshes.
            msg.baseContentMsgModel = currentContent;
            Log.d("RedEnvelopeProvider", new StringBuilder(Preconditions$zzc.b("")).append(currentContent).toString());
            MsgManager.getInstance().updateContentAndRefresh(msg.clientMsgNO, currentContent, true);
        }
    }
}
