/*
 * Callback receiving a bill list item together with its position.
 */
package velmetix.callback;

import com.chat.velmetix.model.BillMultiItem;

public interface BillItemListener {
    void onBillItem(int position, BillMultiItem billRedPacketModels);
}
