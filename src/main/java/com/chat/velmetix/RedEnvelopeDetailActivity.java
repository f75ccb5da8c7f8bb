/*
 * Shows the details of one red envelope passed in the intent under "detail": the sender's name and
 * avatar, the greeting, the current user's own amount, a refund or expiry line, a summary line and
 * the list of claims. initView does the work after the base class has built the binding through
 * getViewBinding. The summary line depends on whether the user sent or claimed the envelope, on
 * the chat type and on the split type. When the sender's channel is not cached, a fetch is started
 * and a refresh listener is registered under the key "redEnvelopeDetail", which onDestroy removes.
 * Claim nicknames are filled from local channel or member tables before the list adapter is built.
 */
package com.chat.velmetix;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Preconditions$zzc;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.ui.components.AvatarView;
import com.chat.velmetix.model.Claims;
import com.chat.velmetix.model.EnvelopeDetail;
import com.lorvevan.wukongim.db.ChannelDBManager;
import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.manager.ChannelManager;

import adapter.ClaimsAdapter;
import app.image.ViewClickUtils;
import databinding.RedEnvelopeDetailBinding;
import app.media.ToastHelper;
import app.net.dns.AppUtils;
import util.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RedEnvelopeDetailActivity
  extends WKBaseActivity<RedEnvelopeDetailBinding> {
    /**
     * Set once in initView from the intent extra. The other methods read it and assume it is
     * already non-null when they run.
     */
    public EnvelopeDetail detail;
    /**
     * Used both as the default for the "amount" extra and as the remaining-count value that means
     * every share has been taken.
     */
    public static final int DEFAULT_ZERO = 0;

    /**
     * Scans detail.claims in order and returns the first entry whose userId equals the given id,
     * so with duplicate ids the earliest one wins. Returns null for an empty id, a null detail, a
     * null claim list or no match. initView uses a non-null result to decide that the current user
     * has claimed.
     */
    public static Claims findClaimByUserId(String userId, EnvelopeDetail detail) {
        if (TextUtils.isEmpty(userId) || detail == null || detail.claims == null) {
            return null;
        }
        for (Claims claim : detail.claims) {
            if (userId.equals(claim.userId)) {
                return claim;
            }
        }
        return null;
    }
    // Method to update the charge summary (total claimed/amount)
    public final void updateChargeSummary() {
        // Writes claimed count, total count, claimed amount and total amount into tvRvTitle.
        // Amounts are held in hundredths and divided by 100.0 before formatting. For example,
        // totalCount 10, remainCount 3, totalAmount 5000 and remainAmount 1500 give 7, 10, 35.0
        // and 50.0 before formatting.
        wkVBinding.tvRvTitle.setVisibility(View.VISIBLE);
        int totalCount = detail.totalCount;
        int remainCount = detail.remainCount;
        int claimedCount = totalCount - remainCount;

        String totalAmountStr = String.format(Preconditions$zzc.b(""), detail.totalAmount / 100.0);

        // The claimed amount is total minus remaining, still in hundredths until the division on
        // the next line.
        double claimedAmount = detail.totalAmount - detail.remainAmount;
        String claimedAmountStr = String.format(Preconditions$zzc.b(""), claimedAmount / 100.0);

        String returnMsg = getString(R.string.red_envelop_charge_num_amount,
                claimedCount,
                totalCount,
                claimedAmountStr, // Amount Claimed
                totalAmountStr    // Total Amount Sent
        );
        wkVBinding.tvRvTitle.setText(returnMsg);
    }

    @Override
    public final RedEnvelopeDetailBinding getViewBinding() {
        // Inflates without a parent and then requires each child id in turn. The variable id
        // always holds the id being checked, so a failed lookup leaves the missing view's id in
        // it. titleTv and walletTopBg must exist but are not stored in the binding.
        View view = getLayoutInflater().inflate(R.layout.act_red_envelop_detail, null, false);
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewFinder.findChildViewById(id, view);
        if (avatarView != null) {
            id = R.id.backIv;
            AppCompatImageView backIv = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
            if (backIv != null) {
                id = R.id.recordTv;
                TextView recordTv = (TextView) ViewFinder.findChildViewById(id, view);
                if (recordTv != null) {
                    id = R.id.rv;
                    RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(id, view);
                    if (rv != null) {
                        id = R.id.titleTv;
                        if (((TextView) ViewFinder.findChildViewById(id, view)) != null) {
                            id = R.id.tvAmount;
                            TextView tvAmount = (TextView) ViewFinder.findChildViewById(id, view);
                            if (tvAmount != null) {
                                id = R.id.tvGreeting;
                                TextView tvGreeting = (TextView) ViewFinder.findChildViewById(id, view);
                                if (tvGreeting != null) {
                                    id = R.id.tvRefund;
                                    TextView tvRefund = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (tvRefund != null) {
                                        id = R.id.tvRvTitle;
                                        TextView tvRvTitle = (TextView) ViewFinder.findChildViewById(id, view);
                                        if (tvRvTitle != null) {
                                            id = R.id.tvSender;
                                            TextView tvSender = (TextView) ViewFinder.findChildViewById(id, view);
                                            if (tvSender != null) {
                                                id = R.id.tvTip;
                                                TextView tvTip = (TextView) ViewFinder.findChildViewById(id, view);
                                                if (tvTip != null) {
                                                    id = R.id.walletTopBg;
                                                    if (((AppCompatImageView) ViewFinder.findChildViewById(id, view)) != null) {
                                                        return new RedEnvelopeDetailBinding((LinearLayout) view, avatarView,
                                                                backIv, recordTv, rv, tvAmount, tvGreeting, tvRefund,
                                                                tvRvTitle, tvSender, tvTip);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child was not found. The exception message ends with that
        // child's resource name, which identifies the missing layout entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(Preconditions$zzc.b("").concat(resourceName));
    }
    /**
     * The record button opens the envelope records screen, and the back button finishes this
     * screen.
     */
    @Override
    public final void initListener() { super.initListener();
        ViewClickUtils.setOnClick(wkVBinding.recordTv, v -> startActivity(new Intent(this, com.chat.redenvelop.EnvelopeRecordsActivity.class)));
        ViewClickUtils.setOnClick(wkVBinding.backIv, v -> finish());
    }
    @Override
    public final void initView() {
        super.initView();
        // If there is no usable "detail" extra, the screen shows a parameter error toast and
        // returns here, leaving every view at its layout default.
        detail = getParcelableExtraSafe(getIntent(), "detail", EnvelopeDetail.class);

        if (detail == null) {
            ToastHelper.INSTANCE.showToast(getString(R.string.param_data_error));
            return;
        }
        getIntent().getLongExtra("amount", DEFAULT_ZERO);
        AppUtils.setLightStatusBarIcons(getWindow());
        // Uses the locally cached personal channel of the sender when one exists. Otherwise it
        // requests a fetch and shows the name once the refresh callback delivers a non-null
        // channel. The fixed listener key lets onDestroy remove the listener.
        WKChannel channel = ChannelManager.getInstance().getChannel(detail.senderUid, WKChannelType.PERSONAL);
        if (channel != null) {
            showSenderName(channel);
        } else {
            ChannelManager.getInstance().fetchChannelInfo(detail.senderUid, WKChannelType.PERSONAL);
            ChannelManager.getInstance().addOnRefreshChannelInfo("redEnvelopeDetail", (channel1, isEnd) -> {
                if (channel1 != null) {
                    showSenderName(channel1);
                }
            });
        }
        String uid = AppConfig.getUid();

        EnvelopeDetail model = RedEnvelopeDetailActivity.this.detail;
        if (model != null) {

            // Falls back to the stock wish text when there is no metadata or its greeting is
            // empty.
            boolean hasGreeting = model.metadata != null &&
                    !TextUtils.isEmpty(model.metadata.greeting);
            wkVBinding.tvGreeting.setText(hasGreeting ?
                    RedEnvelopeDetailActivity.this.detail.metadata.greeting :
                    getString(R.string.red_envelope_wish));
            // isClaimed is true when the logged-in uid appears in the claim list. It controls the
            // amount and tip views and several of the summary branches below.
            boolean isClaimed = RedEnvelopeDetailActivity.this.findClaimByUserId(uid,
                    RedEnvelopeDetailActivity.this.detail) != null;
            wkVBinding.tvAmount.setVisibility(isClaimed ? View.VISIBLE : View.GONE);
            wkVBinding.tvTip.setVisibility(isClaimed ? View.VISIBLE : View.GONE);

            // ONGOING shows the refund tip. REFUNDED shows an expiry message worded for group or
            // one-to-one chats. Any other status clears and hides the line.
            if ("ONGOING".equals(RedEnvelopeDetailActivity.this.detail.status)) {
                wkVBinding.tvRefund.setText(R.string.red_envelope_refund_tip);
                wkVBinding.tvRefund.setVisibility(View.VISIBLE);
            } else if ("REFUNDED".equals(detail.status)) {
                if (RedEnvelopeDetailActivity.this.detail.channelType == WKChannelType.GROUP) {
                    wkVBinding.tvRefund.setText(R.string.red_envelope_expired_not_claimed);
                } else {
                    wkVBinding.tvRefund.setText(R.string.red_envelope_expired_single_not_claimed);
                }
                wkVBinding.tvRefund.setVisibility(View.VISIBLE);
            } else {
                wkVBinding.tvRefund.setText("");
                wkVBinding.tvRefund.setVisibility(View.GONE);
            }

            // In a personal chat the summary line always quotes the full envelope total. The
            // sender sees await, refund or claimed wording, chosen from the claim list and the
            // status. Anyone else sees the self-claimed wording.
            if (RedEnvelopeDetailActivity.this.detail.channelType == WKChannelType.PERSONAL) {
                String totalAmountStr = String.format(Preconditions$zzc.b(""), RedEnvelopeDetailActivity.this.detail.totalAmount / 100.0);
                if (!TextUtils.isEmpty(uid) && uid.equals(RedEnvelopeDetailActivity.this.detail.senderUid)) {
                    wkVBinding.tvRvTitle.setVisibility(View.VISIBLE);
                    String messageText;
                    if (RedEnvelopeDetailActivity.this.detail.claims.isEmpty()) {
                        // Not claimed yet, check if refunded or still awaiting a claim
                        if ("REFUNDED".equals(RedEnvelopeDetailActivity.this.detail.status)) {
                            messageText = getString(R.string.red_envelope_not_claim_refund, totalAmountStr);
                        } else {
                            messageText = getString(R.string.red_envelope_await_claim, totalAmountStr);
                        }
                    } else {
                        // Has been claimed
                        messageText = getString(R.string.red_envelope_has_claim, totalAmountStr);
                    }
                    wkVBinding.tvRvTitle.setText(messageText);
                } else {
                    wkVBinding.tvRvTitle.setText(getString(R.string.red_envelope_self_has_claim,totalAmountStr));
                }
            } else {
                // In other chat types the sender always sees the full count-and-amount summary.
                if (!TextUtils.isEmpty(uid) && uid.equals(RedEnvelopeDetailActivity.this.detail.senderUid)) {
                    updateChargeSummary();
                } else {
                    // -----------------------------------------------------------------
                    // RECEIVER PERSPECTIVE
                    // -----------------------------------------------------------------
                    if ("EQUAL_SPLIT".equals(RedEnvelopeDetailActivity.this.detail.type)) {
                        // Equal Split Logic
                        if (isClaimed) {
                            updateChargeSummary();
                        } else {
                            // An equal-split receiver who has not claimed sees no summary while
                            // the envelope is ongoing. In any other status they see the full
                            // summary.
                            if ("ONGOING".equals(RedEnvelopeDetailActivity.this.detail.status)) {
                                wkVBinding.tvRvTitle.setVisibility(View.GONE);
                            } else {
                                updateChargeSummary();
                            }
                        }
                    } else {
                        // Other split types
                        if (isClaimed) {
                            // For other split types, a receiver who has claimed sees the full
                            // summary only once remainCount reaches zero. Until then the line
                            // shows only the claimed count and amount, without totals.
                            if (RedEnvelopeDetailActivity.this.detail.remainCount == DEFAULT_ZERO) {
                                // All claimed: show the charge summary
                                updateChargeSummary();
                            } else {
                                // Still claimable, claimed: show amount claimed so far
                                wkVBinding.tvRvTitle.setVisibility(View.VISIBLE);
                                int totalNums = RedEnvelopeDetailActivity.this.detail.totalCount;
                                int noClaimedNums = RedEnvelopeDetailActivity.this.detail.remainCount;
                                // For example, totalCount 5, remainCount 2, totalAmount 1000 and
                                // remainAmount 400 give 3 claims and 6.0 before formatting.
                                double claimedAmount = (
                                        RedEnvelopeDetailActivity.this.detail.totalAmount -
                                                RedEnvelopeDetailActivity.this.detail.remainAmount) / 100.0;
                                String currentClaimsAmount = String.format(
                                        Preconditions$zzc.b(""), claimedAmount);
                                String returnMsg = getString(R.string.red_envelop_charge_only_num_amount,
                                        (totalNums - noClaimedNums),
                                        currentClaimsAmount);
                                wkVBinding.tvRvTitle.setText(returnMsg);
                            }
                        } else { // NOT CLAIMED
                            if ("ONGOING".equals(RedEnvelopeDetailActivity.this.detail.status)) {
                                // Ongoing, Not Claimed: Hide the chargeSummary
                                wkVBinding.tvRvTitle.setVisibility(View.GONE);
                            } else {
                                // Not Ongoing, Not Claimed: show the charge summary
                                updateChargeSummary();
                            }
                        }
                    }
                }
            }

            wkVBinding.rv.setLayoutManager(new LinearLayoutManager(this));
            String retStatus = RedEnvelopeDetailActivity.this.detail.status;
            List<Claims> retRcvs = RedEnvelopeDetailActivity.this.detail.claims;

            // Builds the claimer ids for the database query and a map from id to claim, so each
            // returned row can set its claim's nickname in place. With a duplicate userId the map
            // keeps only the last claim, so only that claim gets a nickname.
            ArrayList<String> channelIdArr = new ArrayList<>();
            Map<String, Claims> rcvsMap = new HashMap<>();
            for (Claims c : retRcvs) {
                channelIdArr.add(c.userId);
                rcvsMap.put(c.userId, c);
            }

            // Personal envelopes take names from channel rows, preferring the channel remark over
            // the channel name. requireNonNull throws if a returned row's id has no entry in the
            // map.
            if (RedEnvelopeDetailActivity.this.detail.channelType == WKChannelType.PERSONAL) {
                List<WKChannel> memList = ChannelDBManager.getInstance().queryWithChannelIdsAndChannelType(channelIdArr, WKChannelType.PERSONAL);
                for (WKChannel mem : memList) {
                    if (!TextUtils.isEmpty(mem.channelRemark)) {
                        Objects.requireNonNull(rcvsMap.get(mem.channelID)).nickname = mem.channelRemark;
                    } else {
                        Objects.requireNonNull(rcvsMap.get(mem.channelID)).nickname = mem.channelName;
                    }

                }
            } else {
                // Group envelopes read member rows for the envelope's channel. The nickname is the
                // first non-empty of remark, memberRemark and memberName.
                List<WKChannelMember> memList = ChannelMembersDbManager.getInstance().queryWithUIDs(RedEnvelopeDetailActivity.this.detail.channelId,RedEnvelopeDetailActivity.this.detail.channelType, channelIdArr);
                for (WKChannelMember mem : memList) {
                    if (!TextUtils.isEmpty(mem.remark)) {
                        Objects.requireNonNull(rcvsMap.get(mem.memberUID)).nickname = mem.remark;

                    } else if (!TextUtils.isEmpty(mem.memberRemark)) {
                        Objects.requireNonNull(rcvsMap.get(mem.memberUID)).nickname = mem.memberRemark;

                    } else {
                        Objects.requireNonNull(rcvsMap.get(mem.memberUID)).nickname = mem.memberName;

                    }

                }
            }


            // Only a FINISHED (any letter case) LUCKY_SPLIT envelope marks a best-luck claim,
            // which is the claim with the largest amount. When several claims tie for the top
            // amount, Collections.max keeps the first of them.
            if ("FINISHED".equalsIgnoreCase(retStatus) &&
                    "LUCKY_SPLIT".equals(RedEnvelopeDetailActivity.this.detail.type)) {
                Claims last = Collections.max(retRcvs,
                        (first, second) -> Double.compare(first.amount.doubleValue(), second.amount.doubleValue()));
                if (null != last) {
                    last.bestLuck = true;
                }
            }

            // The adapter receives the same claim objects, so it shows the nicknames and the
            // bestLuck flag set above.
            ClaimsAdapter adapter = new ClaimsAdapter(R.layout.item_detail_claimed, 5, retRcvs);
            wkVBinding.rv.setAdapter(adapter);
        }

        // Shows the user's own claim converted from hundredths, so 250 becomes 2.5 before
        // formatting. Without a claim the amount view is hidden.
        Claims claims = RedEnvelopeDetailActivity.this.findClaimByUserId(uid, RedEnvelopeDetailActivity.this.detail);
        if (claims != null) {
            wkVBinding.tvAmount.setVisibility(View.VISIBLE);
            String formattedAmount = String.format(Preconditions$zzc.b(""), claims.amount / 100.0);
            wkVBinding.tvAmount.setText(formattedAmount);
        } else {
            wkVBinding.tvAmount.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the listener key used in initView. This runs whether or not the listener was
        // ever added.
        ChannelManager.getInstance().removeRefreshChannelInfo("redEnvelopeDetail");
    }

    /**
     * Builds the "from" line. For a non-group channel it uses the channel remark, else the channel
     * name. For a group it uses the first non-empty of channel remark, member remark, member
     * memberRemark, channel name and member name. So a member with empty remarks in a channel with
     * an empty name shows memberName.
     */
    public final void showSenderName(WKChannel channel) {
        wkVBinding.avatarView.showAvatar(channel, false);
        String senderName = "";
        if (channel.channelType == WKChannelType.GROUP) {
            if (!TextUtils.isEmpty(channel.channelRemark)) {
                senderName = channel.channelRemark;
            } else {
                // Looks up the sender as a member of this channel. If member is null, only the
                // channel's own names are tried.
                WKChannelMember member =  ChannelMembersDbManager.getInstance().query(channel.channelID,channel.channelType, detail.senderUid);
                if (member != null) {
                    if(!TextUtils.isEmpty(member.remark)){
                        senderName = member.remark;
                    }else {
                        senderName = member.memberRemark;
                    }
                }
                if (TextUtils.isEmpty(senderName)) {
                    senderName = channel.channelName;
                }
                if (TextUtils.isEmpty(senderName) && member != null) {
                    senderName = member.memberName;
                }
            }
        } else {
            if (!TextUtils.isEmpty(channel.channelRemark)) {
                senderName = channel.channelRemark;
            } else {
                senderName = channel.channelName;
            }
        }
        wkVBinding.tvSender.setText(getString(R.string.red_envelop_detail_from, senderName));
    }
}
