/*
 * Groups the wallet screen's views, four TextViews and a RecyclerView, set once in the
 * constructor, with getRoot returning the outer LinearLayout.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the wallet screen (layout act_wallet). */
public final class ActWalletBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final TextView walletAmountTv;
    public final TextView recordTv;
    public final TextView payPwdTv;
    public final TextView nodataTv;
    public final RecyclerView recyclerView;

    /**
     * Four TextView parameters in a row; the compiler cannot tell them apart, so the order
     * matters.
     */
    public ActWalletBinding(LinearLayout rootView, TextView walletAmountTv, TextView recordTv, TextView payPwdTv,
                            TextView nodataTv, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.walletAmountTv = walletAmountTv;
        this.recordTv = recordTv;
        this.payPwdTv = payPwdTv;
        this.nodataTv = nodataTv;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
