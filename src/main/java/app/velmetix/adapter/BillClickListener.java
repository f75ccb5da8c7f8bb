package app.velmetix.adapter;

import com.chat.velmetix.model.BillMultiItem;

/** Told when a bill row is tapped: the record and its position in the list. */
public interface BillClickListener {
    void onBillClick(BillMultiItem.Record record, int position);
}
