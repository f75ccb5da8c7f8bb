/*
 * Nothing is captured when the row is bound except the adapter, record and holder. The listener
 * and the row position are both read at tap time, so a listener set later still gets the tap, and
 * the position reflects moves since binding.
 */
package app.chat.action;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.velmetix.model.BillMultiItem;

import app.velmetix.adapter.BillAdapter;
import app.velmetix.adapter.BillClickListener;

/** Click of one bill row: hands the record to the adapter's bill click listener. */
public final class BillItemClickAction implements View.OnClickListener {
    public final BillAdapter adapter;
    public final BillMultiItem.Record record;
    public final BaseViewHolder holder;

    public BillItemClickAction(BillAdapter adapter, BillMultiItem.Record record, BaseViewHolder holder) {
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BillClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            // The position can be RecyclerView's NO_POSITION (-1) if the row is no longer bound to
            // the adapter; it is passed on unchanged.
            listener.onBillClick(record, holder.getBindingAdapterPosition());
        }
    }
}
