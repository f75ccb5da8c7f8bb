package com.chat.redenvelop.fragment;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.redenvelop.R;
import com.chat.redenvelop.model.EnvelopeSentList;
import com.chat.velmetix.model.EnvelopeReceivedList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of the envelope records: received envelopes (from whom, +amount) and sent ones (kind, -amount).
 */
public class EnvelopeRecordAdapter extends e<Object, BaseViewHolder> {
    public EnvelopeRecordAdapter() {
        super(R.layout.item_envelope_record);
    }

    @Override
    protected void j(BaseViewHolder holder, Object item) {
        if (item instanceof EnvelopeReceivedList.EnvelopeList) {
            EnvelopeReceivedList.EnvelopeList received = (EnvelopeReceivedList.EnvelopeList) item;
            holder.setText(R.id.titleTv, m().getString(R.string.red_envelop_from,
                    received.senderNickname == null ? "" : received.senderNickname));
            holder.setText(R.id.timeTv, formatTime(received.claimTime));
            holder.setText(R.id.amountTv, String.format(Locale.US, "+%.2f",
                    (received.amount == null ? 0 : received.amount) / 100.0));
            holder.setImageResource(R.id.iconIv, R.mipmap.icon_list_income);
        } else if (item instanceof EnvelopeSentList.EnvelopeList) {
            EnvelopeSentList.EnvelopeList sent = (EnvelopeSentList.EnvelopeList) item;
            int kind;
            if ("SINGLE".equals(sent.packetType)) {
                kind = R.string.private_red_envelope;
            } else if ("LUCKY_SPLIT".equals(sent.packetType)) {
                kind = R.string.luk_red_envelope;
            } else {
                kind = R.string.normal_red_envelope;
            }
            holder.setText(R.id.titleTv, m().getString(R.string.balance_expenditure) + "-" + m().getString(kind));
            holder.setText(R.id.timeTv, formatTime(sent.createTime));
            holder.setText(R.id.amountTv, String.format(Locale.US, "-%.2f",
                    (sent.amount == null ? 0 : sent.amount) / 100.0));
            holder.setImageResource(R.id.iconIv, R.mipmap.ic_list_expenditure);
        }
    }

    private static String formatTime(Long seconds) {
        if (seconds == null || seconds <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
