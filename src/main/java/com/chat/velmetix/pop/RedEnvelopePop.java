/*
 * Centered popup for opening a red envelope message. m() reads detail, fills the sender name and
 * avatar through bindSenderInfo, and picks the greeting text and which of the open and details
 * buttons to show. That choice depends on whether the current user sent the envelope, on its
 * status and on the channel type. applyClaimResult folds a claim result into content, refreshes
 * the stored message, opens the detail screen and dismisses. On dismissal d() hands detail back
 * through pendingAction and drops the channel-refresh listener that bindSenderInfo may have
 * registered.
 */
package com.chat.velmetix.pop;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Preconditions$zzc;

import app.image.ViewClickUtils;
import app.redenvelope.PendingDismissAction;
import app.redenvelope.RedEnvelopeProvider;

import com.chat.base.config.AppConfig;
import com.chat.base.ui.components.AvatarView;
import com.chat.velmetix.R;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.model.ClaimedResult;
import com.chat.velmetix.model.Claims;
import com.chat.velmetix.model.EnvelopeDetail;
import com.chat.velmetix.model.VelmeTixClaim;
import com.chat.velmetix.model.VelmeTixContent;
import com.lxj.xpopup.core.CenterPopupView;
import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.MsgManager;

import channel.ChannelRefreshListener;

import java.util.ArrayList;
import java.util.List;

import popup.RedEnvelopeClickListener;

public class RedEnvelopePop extends CenterPopupView {
    public static final int DEFAULT_VALUE = 0;
    public AvatarView avatarView;
    public TextView nameView;
    public TextView greetingView;
    public TextView goDetailView;
    public ImageView openView, closeView;
    /**
     * Read by m(), bindSenderInfo, the detail screen and the pending action. m() dereferences it
     * and its metadata directly, so it is set before the popup is shown.
     */
    public EnvelopeDetail detail;
    public VelmeTixContent content;
    public ObjectAnimator animator;
    /**
     * Optional; when present, d() forwards detail through it on dismissal.
     */
    public PendingDismissAction pendingAction;
    /**
     * When null or empty, applyClaimResult updates content in memory but does not refresh the
     * stored message.
     */
    public String channelId;
    public boolean opened = false;

    public long startTime;

    public RedEnvelopePop(Context context) {
        super(context);
    }

    /**
     * Cancels any running animation. Only when the result carries a packet does it copy the
     * remaining amount, count, status and claims into content.packet. The detail screen is opened
     * and d() called in either case.
     */
    public static void applyClaimResult(RedEnvelopePop pop, ClaimedResult result) {
        Animator animator = pop.animator;
        if (animator != null) animator.cancel();
        if (result.packet != null) {
            EnvelopeDetail remote = result.packet;
            VelmeTixContent content = pop.content;
            content.packet.remain_amount = remote.remainAmount;
            content.packet.remain_count = remote.remainCount;
            // Claims are rebuilt as VelmeTixClaim copies. Two server claims give two entries,
            // while a null claims list yields an empty list that replaces the earlier ones.
            ArrayList<VelmeTixClaim> claimList = new ArrayList<>();
            if (remote.claims != null) {
                for (Claims item : remote.claims) {
                    VelmeTixClaim claim = new VelmeTixClaim();
                    claim.claimTime = item.claimTime;
                    claim.userId = item.userId;
                    claim.amount = item.amount;
                    claimList.add(claim);
                }
            }
            content.packet.claims = claimList;
            content.packet.status = remote.status;

            if (!TextUtils.isEmpty(pop.channelId)) {
                MsgManager.getInstance().updateContentAndRefresh(pop.channelId, content, true);
            }
        }
        Intent intent = new Intent(pop.getContext(), RedEnvelopeDetailActivity.class);
        // The detail screen receives pop.detail, while the claimed amount comes from the result.
        intent.putExtra("detail", pop.detail);
        intent.putExtra("amount", result.amount);
        // Lets startActivity succeed even when the popup's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pop.getContext().startActivity(intent);
        // Dismissing here also runs the pending action and the listener removal in d().
        pop.d();
    }


    /**
     * True only when uid is non-empty, detail is non-null and some claim's userId equals uid. For
     * example, uid "u1" with claims from "u2" and "u1" gives true, and null claims give false.
     */
    public static boolean hasClaimed(String uid, EnvelopeDetail detail) {
        Log.d("ReadEnvelop", Preconditions$zzc.b("") + uid);
        if (TextUtils.isEmpty(uid) || detail == null) return false;
        if (detail.claims != null) {
            for (Claims item : detail.claims) {
                if (uid.equals(item.userId)) return true;
            }
        }
        return false;
    }

    // 弹窗关闭后回传红包详情，并移除频道刷新监听
    @Override
    public final void d() {
        super.d();
        // Every branch makes the same call, passing the current detail along with the item,
        // holder, view, listener and extra captured in the action.
        if (pendingAction != null) {
            switch (pendingAction.type) {
                case 0:
                    RedEnvelopeProvider.applyClaimDetail(pendingAction.owner.provider, pendingAction.item, detail,
                            pendingAction.holder, pendingAction.itemView, pendingAction.listener, pendingAction.extra);
                    break;
                case 1:
                    RedEnvelopeProvider.applyClaimDetail(pendingAction.owner.provider, pendingAction.item, detail,
                            pendingAction.holder, pendingAction.itemView, pendingAction.listener, pendingAction.extra);
                    break;
                default:
                    RedEnvelopeProvider.applyClaimDetail(pendingAction.owner.provider, pendingAction.item, detail,
                            pendingAction.holder, pendingAction.itemView, pendingAction.listener, pendingAction.extra);
                    break;
            }
        }
        // The key matches the one bindSenderInfo registers, so a listener added for a sender
        // channel that was not yet loaded does not outlive the popup.
        ChannelManager.getInstance().removeRefreshChannelInfo("redEnvelopePop");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_red_envelope;
    }

    // 初始化视图
    @Override
    public final void m() {
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.tvName);
        greetingView = findViewById(R.id.tvGreeting);
        goDetailView = findViewById(R.id.go_detail_tv);
        openView = findViewById(R.id.open_iv);
        closeView = findViewById(R.id.red_envelope_close_iv);

        avatarView.setSize(20f);
        bindSenderInfo();
        // An empty uid fails the sender test and falls through to the non-sender branches, where
        // hasClaimed then returns false.
        String uid = AppConfig.getUid();
        // Sender view: the open button is hidden and the details link shown. When the status is
        // neither REFUNDED nor FINISHED, the open button comes back along with the greeting.
        if (!TextUtils.isEmpty(uid) && uid.equals(detail.senderUid)) {
            openView.setVisibility(View.GONE);
            goDetailView.setVisibility(View.VISIBLE);

            if ("REFUNDED".equals(detail.status)) {

                greetingView.setText(R.string.red_envelope_expired);
            } else if ("FINISHED".equals(detail.status)) {


                if (WKChannelType.GROUP == detail.channelType) {

                    greetingView.setText(R.string.red_envelope_has_been_claimed);
                } else {

                    greetingView.setText(R.string.red_envelope_has_claimed);
                }
            } else {

                openView.setVisibility(View.VISIBLE);

                // An empty greeting falls back to the default wish string.
                String text = TextUtils.isEmpty(detail.metadata.greeting) ? getContext().getString(R.string.red_envelope_wish) : detail.metadata.greeting;
                greetingView.setText(text);
            }
        } else if ("ONGOING".equals(detail.status)) {
            openView.setVisibility(hasClaimed(uid, detail) ? View.GONE : View.VISIBLE);

            String wish = TextUtils.isEmpty(detail.metadata.greeting) ? getContext().getString(R.string.red_envelope_wish) : detail.metadata.greeting;
            greetingView.setText(wish);

            // Personal chats hide the details link; other channel types keep it. For example, in a
            // group where the user is in claims, the open button is hidden, the claimed text
            // replaces the greeting and details stay visible.
            if (WKChannelType.PERSONAL == detail.channelType) {
                goDetailView.setVisibility(View.GONE);
            } else {
                if (hasClaimed(uid, detail)) {
                    // 非单聊中已领取：显示已领取文案并保持显示详情入口
                    greetingView.setText(R.string.red_envelope_claimed_single_short);
                }
                goDetailView.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-sender with any other status: opening is never offered. needHide records whether
            // this user claimed, and it only picks the text when the status is neither REFUNDED
            // nor FINISHED.
            boolean needHide = hasClaimed(uid, detail);
            openView.setVisibility(View.GONE);

            if ("REFUNDED".equals(detail.status)) {
                greetingView.setText(R.string.red_envelope_expired);
            } else if ("FINISHED".equals(detail.status)) {
                if (WKChannelType.GROUP == detail.channelType) {
                    greetingView.setText(R.string.red_envelope_has_been_claimed);
                } else {
                    greetingView.setText(R.string.red_envelope_claimed_single_short);
                }
            } else if (needHide) {
                greetingView.setText(R.string.red_envelope_has_claimed);
            } else {
                greetingView.setText(detail.metadata.greeting);
            }
            // Groups always link to details; other channel types only link when this user has
            // claimed.
            if (WKChannelType.GROUP == detail.channelType) {
                goDetailView.setVisibility(View.VISIBLE);
            } else {
                goDetailView.setVisibility(hasClaimed(uid, detail) ? View.VISIBLE : View.GONE);
            }
        }

        // All three buttons share one listener class and are told apart by the index 0, 1 or 2
        // given with this popup.
        ViewClickUtils.setOnClick(openView, new RedEnvelopeClickListener(this, 0));
        ViewClickUtils.setOnClick(closeView, new RedEnvelopeClickListener(this, 1));
        ViewClickUtils.setOnClick(goDetailView, new RedEnvelopeClickListener(this, 2));
    }

    /**
     * Builds the sender line. In groups the name comes from the member record, preferring remark,
     * then memberRemark, then memberName, and the avatar is the personal one for senderUid.
     * Elsewhere the name comes from the cached channel for senderUid, with its remark taking
     * precedence over its name.
     */
    public final void bindSenderInfo() {
        String display = "";
        // 显示发送者的名称和头像
        if (detail.channelType == WKChannelType.GROUP) {
            WKChannelMember member = ChannelMembersDbManager.getInstance().query(detail.channelId, detail.channelType, detail.senderUid);
            if (member != null) {
                if (!TextUtils.isEmpty(member.remark)) display = member.remark;
                else if (!TextUtils.isEmpty(member.memberRemark)) display = member.memberRemark;
                else display = member.memberName;
            }
            // The avatar is shown even when no member record was found, keyed only by senderUid.
            avatarView.showAvatar(detail.senderUid, WKChannelType.PERSONAL);
        } else {
            WKChannel senderCh = ChannelManager.getInstance().getChannel(detail.senderUid, detail.channelType);
            if (senderCh != null) {
                display = (!TextUtils.isEmpty(senderCh.channelRemark)) ? senderCh.channelRemark : senderCh.channelName;
                avatarView.showChannelAvatar(senderCh, false);
            } else {
                // When the channel is not cached, it is requested and a refresh listener is
                // registered under the key that d() later removes. On this pass the formatted line
                // gets no name and no avatar is set.
                ChannelManager.getInstance().fetchChannelInfo(detail.senderUid, detail.channelType);
                ChannelManager.getInstance().addOnRefreshChannelInfo("redEnvelopePop", new ChannelRefreshListener(this, 2));
            }
        }
        nameView.setText(getContext().getString(R.string.red_envelop_detail_from, display));
    }

}
