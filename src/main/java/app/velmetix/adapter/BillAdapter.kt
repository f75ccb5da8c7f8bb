/*
 * Binds BillListItem rows that are either month headers or wallet records, with a separate layout
 * for each view type. Header rows show the month. Record rows turn change_type into a title, an
 * icon and a sign, and show the stored amount divided by 100. Each record row's click handler is
 * set or cleared according to itemClickListener.
 */
package app.velmetix.adapter

import androidx.core.util.Preconditions

import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.e
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.velmetix.R
import com.chat.velmetix.model.BillListItem

import app.adapter.module.AdapterModule
import app.adapter.module.AdapterModuleProvider
import app.chat.action.BillItemClickAction

class BillAdapter : a_2<BillListItem, BaseViewHolder>(null), AdapterModuleProvider {
    @JvmField
    var itemClickListener: BillClickListener? = null

    /**
     * j() branches on holder.itemViewType against these two values, and a row of any other type
     * gets nothing bound.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }

    init {
        // 添加多类型支持，使用不同的布局文件
        C(TYPE_HEADER, R.layout.item_bill_header) // 添加头部布局
        C(TYPE_ITEM, R.layout.item_bill_item)     // 添加账单项布局
    }

    override fun createModule(baseQuickAdapter: e<*, *>): AdapterModule {
        return AdapterModule(baseQuickAdapter)
    }

    /**
     * 使用BillListItem类型处理数据
     */
    override fun j(holder: BaseViewHolder, item: BillListItem) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                // Header rows must carry monthGroup and record rows must carry record, since a
                // null throws here. A null month shows as an empty date.
                val monthGroup = item.monthGroup!!
                holder.setText(R.id.tvDate, monthGroup.month ?: "")
            }
            TYPE_ITEM -> {
                val record = item.record!!
                holder.setText(R.id.titleTv, when(record.change_type) {
                    "send_packet" ->  m().getString(R.string.red_envelop_to)
                    "receive_packet" -> m().getString(R.string.red_envelop_from, record.related_name)
                    "refund_packet"->m().getString(R.string.red_envelope_refund)
                    "recharge" -> m().getString(R.string.wallet_recharge)
                    "withdraw" -> m().getString(R.string.wallet_withdrawal)
                    else -> m().getString(R.string.wallet_adjustment)
                })
                holder.setText(R.id.timeTv, record.created_at)
                val amount = record.amount.toDouble() / 100.0
                // receive_packet, refund_packet and recharge always get a "+". Every other type
                // gets "+" only for a positive amount: -1500 becomes -15.0 with no prefix, and 0
                // gets no prefix either.
                val flag = when (record.change_type) {
                    "adjustment" -> amount > 0
                    "receive_packet", "refund_packet", "recharge" -> true
                    else -> amount > 0
                }
                val start = if (flag) "+" else ""
                holder.setText(R.id.amountTv, String.format(Preconditions.zzc.b(""), start, amount))
                holder.setImageResource(R.id.iconIv,
                    when(record.change_type){
                        "send_packet" -> R.mipmap.ic_list_expenditure
                        "receive_packet" -> R.mipmap.icon_list_income
                        "refund_packet" -> R.mipmap.ic_list_refund
                        "recharge" -> R.mipmap.ic_list_recharge
                        "withdraw" -> R.mipmap.ic_list_withdraw
                        else -> R.mipmap.ic_list_adjustment
                    }
                )
                // 设置点击事件
                if (itemClickListener != null) {
                    // View holders are reused, so clearing the handler when no listener is set
                    // keeps a row from holding a handler bound to an earlier record.
                    holder.itemView.setOnClickListener(BillItemClickAction(this, record, holder))
                } else {
                    holder.itemView.setOnClickListener(null)
                }
            }
        }
    }
}
