/*
 * Binds sent red-envelope entries in a single layout. The title is the expenditure label, a hyphen
 * and the envelope kind. Each row also shows the creation time, the amount divided by 100 with a
 * "-" prefix, and the expenditure icon.
 */
package app.velmetix.adapter

import androidx.core.util.Preconditions

import com.chad.library.adapter.base.e
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.velmetix.R
import com.chat.redenvelop.model.EnvelopeSentList

import app.adapter.module.AdapterModule
import app.adapter.module.AdapterModuleProvider
import app.media.AnalyticsHolder

class SentEnvelopeAdapter(layoutId: Int, data: MutableList<Any>?) : e<Any, BaseViewHolder>(layoutId, data), AdapterModuleProvider {
    override fun createModule(baseQuickAdapter: e<*, *>): AdapterModule {
        return AdapterModule(baseQuickAdapter)
    }

    override fun j(
        holder: BaseViewHolder,
        item: Any
    ) {
        val sentEnvelope = item as EnvelopeSentList.EnvelopeList

        // packetType SINGLE maps to the private label and LUCKY_SPLIT to the lucky label; any
        // other value falls to the normal label.
        val titleText = m().getString(R.string.balance_expenditure) + "-" +
                when (sentEnvelope.packetType) {
                    "SINGLE" -> m().getString(R.string.private_red_envelope)
                    "LUCKY_SPLIT" -> m().getString(R.string.luk_red_envelope)
                    else -> m().getString(R.string.normal_red_envelope)
                }
        holder.setText(R.id.titleTv, titleText)
        // createTime is scaled by 1000, so it is read as seconds, and the Long literal keeps the
        // millisecond product from overflowing Int.
        holder.setText(R.id.timeTv, AnalyticsHolder.timeFormatter.formatDateTime(sentEnvelope.createTime * 1000L))
        holder.setText(
            R.id.amountTv,
            String.format(Preconditions.zzc.b(""), "-", (sentEnvelope.amount.toDouble() / 100.0))
        )
        holder.setImageResource(R.id.iconIv, R.mipmap.ic_list_expenditure)
    }
}
