/*
 * Shows the details of one wallet transaction read from the launching Intent's "bill" extra.
 * getViewBinding inflates the layout and resolves every required child view, throwing when one is
 * missing. initView then fills the icon, description, signed amount, status, time, transaction
 * number and balance, choosing each by the record's change_type. setTitle reads the same record
 * field and leaves the base title when it is null. isIncome is the one rule behind the "+" sign,
 * the status text and the income/expense title.
 */
package com.chat.redenvelop;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Preconditions$zzc;

import app.image.ViewClickUtils;

import com.chat.base.base.WKBaseActivity;
import com.chat.velmetix.model.BillMultiItem;

import databinding.ActBillDetailBinding;

import listener.ActivityClickListener;

import app.net.dns.ViewBindings;

/**
 * 账单详情
 */
public class BillDetailActivity extends WKBaseActivity<ActBillDetailBinding> {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set in initView from getParcelableExtraSafe; when it is null every view keeps its layout
     * default and setTitle keeps the base title.
     */
    public BillMultiItem.Record record;

    @Override
    public final ActBillDetailBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_bill_detail, null, false);
        // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
        // first missing view for the message below.
        int id = R.id.detailTv;
        TextView detailTv = (TextView) ViewBindings.findChildViewById(id, view);
        if (detailTv != null) {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(id, view);
            if (ivIcon != null) {
                id = R.id.velmeTixLl;
                LinearLayout velmeTixLl = (LinearLayout) ViewBindings.findChildViewById(id, view);
                if (velmeTixLl != null) {
                    id = R.id.statusIv;
                    TextView statusIv = (TextView) ViewBindings.findChildViewById(id, view);
                    if (statusIv != null) {
                        id = R.id.timeTv;
                        TextView timeTv = (TextView) ViewBindings.findChildViewById(id, view);
                        if (timeTv != null) {
                            id = R.id.transitionIdTv;
                            TextView transitionIdTv = (TextView) ViewBindings.findChildViewById(id, view);
                            if (transitionIdTv != null) {
                                id = R.id.tvAmount;
                                TextView tvAmount = (TextView) ViewBindings.findChildViewById(id, view);
                                if (tvAmount != null) {
                                    id = R.id.tvDes;
                                    TextView tvDes = (TextView) ViewBindings.findChildViewById(id, view);
                                    if (tvDes != null) {
                                        id = R.id.walletAmountTv;
                                        TextView walletAmountTv = (TextView) ViewBindings.findChildViewById(id, view);
                                        if (walletAmountTv != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // root element must be one.
                                            return new ActBillDetailBinding((LinearLayout) view, detailTv, ivIcon,
                                                    velmeTixLl, statusIv, timeTv, transitionIdTv, tvAmount, tvDes,
                                                    walletAmountTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        // The message ends with the full resource name from getResourceName, so the error names
        // the exact view that was not found.
        throw new NullPointerException(Preconditions$zzc.b("")
                .concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Taps on detailTv go to an ActivityClickListener built from this activity and 16.
        ViewClickUtils.bindClick(wkVBinding.detailTv, new ActivityClickListener(this, 16));
    }

    @Override
    public final void initView() {
        super.initView();
        record = getParcelableExtraSafe(getIntent(), "bill", BillMultiItem.Record.class);
        if (record != null) {
            // equals is called on the literal, so a null or unknown change_type matches no branch
            // and gets the adjustment icon.
            wkVBinding.ivIcon.setImageResource("send_packet".equals(record.change_type) ? R.mipmap.ic_list_expenditure : "receive_packet".equals(record.change_type) ? R.mipmap.icon_list_income :
                    "refund_packet".equals(record.change_type) ? R.mipmap.ic_list_refund :
                            "recharge".equals(record.change_type) ? R.mipmap.ic_list_recharge : "withdraw".equals(record.change_type) ? R.mipmap.ic_list_withdraw : R.mipmap.ic_list_adjustment);
            // Only send_packet and receive_packet put related_name into their strings; the other
            // types use fixed text, with adjustment as the fallback.
            wkVBinding.tvDes.setText("send_packet".equals(record.change_type) ? getString(R.string.red_envelop_to, record.related_name) :
                    "receive_packet".equals(record.change_type) ? getString(R.string.red_envelop_from, record.related_name) :
                            "refund_packet".equals(record.change_type) ? getString(R.string.red_envelope_refund) :
                                    "recharge".equals(record.change_type) ? getString(R.string.wallet_recharge) :
                                            "withdraw".equals(record.change_type) ? getString(R.string.wallet_withdrawal) : getString(R.string.wallet_adjustment));
            // The stored amount is 100 times the shown value, e.g. 1250 becomes 12.5; amount must
            // be non-null.
            double amount = record.amount.doubleValue() / 100.0;
            // The "+" is added only for income; an outgoing -500 becomes -5.0 and keeps its own
            // minus sign from the number.
            wkVBinding.tvAmount.setText(String.format(Preconditions$zzc.b(""), isIncome(record.change_type, amount) ? "+" : "", amount));
            // The row is visible only for the three packet types; recharge, withdraw, adjustment,
            // empty and null hide it.
            wkVBinding.velmeTixLl.setVisibility(
                    (TextUtils.isEmpty(record.change_type) || (!"receive_packet".equals(record.change_type) && !"refund_packet".equals(record.change_type) && !"send_packet".equals(record.change_type)))
                            ? View.GONE : View.VISIBLE);
            // Uses the same isIncome result as the sign above, so "+" and the wallet-deposit
            // status always appear together.
            wkVBinding.statusIv.setText(isIncome(record.change_type, amount) ? R.string.bill_detail_save_wallet : R.string.bill_detail_pay_success);
            wkVBinding.timeTv.setText(record.created_at);
            wkVBinding.transitionIdTv.setText(record.transaction_no);
            // balance_after uses the same scale as amount, e.g. 30000 becomes 300.0.
            wkVBinding.walletAmountTv.setText(String.format(Preconditions$zzc.b(""), record.balance_after.doubleValue() / 100.0));

        }
    }

    @Override
    public final void setTitle(TextView tvTitle) {
        super.setTitle(tvTitle);
        if (record != null) {
            // The unscaled amount is passed here; isIncome only compares it with zero.
            if (isIncome(record.change_type, record.amount.longValue())) {
                tvTitle.setText(R.string.bill_income_detail);
            } else {
                tvTitle.setText(R.string.bill_expense_detail);
            }
        }
    }

    /**
     * Checks run in order: adjustment goes by sign alone; any other positive amount is income;
     * otherwise only receive_packet, refund_packet and recharge count. Traces: ("adjustment", -3)
     * is false, ("withdraw", 5) is true because the sign test comes first, ("refund_packet", -2)
     * is true, (null, 0) is false, ("send_packet", -5) is false.
     */
    public static boolean isIncome(String changeType, double amount) {
        if ("adjustment".equals(changeType)) {
            return amount > 0;
        }
        if (amount > 0) {
            return true;
        }
        if (TextUtils.isEmpty(changeType)) {
            return false;
        }
        return "receive_packet".equals(changeType) || "refund_packet".equals(changeType) || "recharge".equals(changeType);
    }
}
