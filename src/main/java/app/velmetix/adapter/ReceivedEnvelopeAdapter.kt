/*
 * Binds received red-envelope entries in a single layout. Each row shows the sender name in the
 * title, the claim time, the amount divided by 100 with a "+" prefix, and the income icon.
 */
package app.velmetix.adapter

import androidx.core.util.Preconditions

import com.chad.library.adapter.base.e
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.velmetix.R
import com.chat.velmetix.model.EnvelopeReceivedList

import app.adapter.module.AdapterModule
import app.adapter.module.AdapterModuleProvider
import app.media.AnalyticsHolder

class ReceivedEnvelopeAdapter(layoutId: Int, data: MutableList<Any>?) : e<Any, BaseViewHolder>(layoutId, data), AdapterModuleProvider {
    override fun createModule(baseQuickAdapter: e<*, *>): AdapterModule {
        return AdapterModule(baseQuickAdapter)
    }

    override fun j(
        holder: BaseViewHolder,
        item: Any
    ) {
        // Every item must be an EnvelopeReceivedList.EnvelopeList, and anything else throws
        // ClassCastException.
        val receivedEnvelope = item as EnvelopeReceivedList.EnvelopeList
        holder.setText(R.id.titleTv, m().getString(R.string.red_envelop_from, receivedEnvelope.senderNickname))
        // claimTime is scaled by 1000, so it is read as seconds; the Long literal makes the
        // product a Long, which keeps a value like 1,700,000,000 × 1000 from overflowing Int.
        holder.setText(R.id.timeTv, AnalyticsHolder.timeFormatter.formatDateTime(receivedEnvelope.claimTime * 1000L))
        holder.setText(
            R.id.amountTv,
            String.format(Preconditions.zzc.b(""), "+", (receivedEnvelope.amount.toDouble() / 100.0))
        )
        holder.setImageResource(R.id.iconIv, R.mipmap.icon_list_income)
    }
}
