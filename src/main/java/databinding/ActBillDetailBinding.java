/*
 * Holds the bill detail layout's views, one final field per view, each set once by the
 * constructor. getRoot returns the outer LinearLayout, as b2.a_2 requires.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/** View binding of the bill detail screen (layout act_bill_detail). */
public final class ActBillDetailBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final TextView detailTv;
    public final AppCompatImageView ivIcon;
    public final LinearLayout velmeTixLl;
    /**
     * Typed as TextView, so it takes text, not an image.
     */
    public final TextView statusIv;
    public final TextView timeTv;
    public final TextView transitionIdTv;
    public final TextView tvAmount;
    public final TextView tvDes;
    public final TextView walletAmountTv;

    /**
     * Arguments must follow this order; several share the TextView type, so a swap still compiles
     * but binds the wrong view.
     */
    public ActBillDetailBinding(LinearLayout rootView, TextView detailTv, AppCompatImageView ivIcon,
                                LinearLayout velmeTixLl, TextView statusIv, TextView timeTv, TextView transitionIdTv,
                                TextView tvAmount, TextView tvDes, TextView walletAmountTv) {
        this.rootView = rootView;
        this.detailTv = detailTv;
        this.ivIcon = ivIcon;
        this.velmeTixLl = velmeTixLl;
        this.statusIv = statusIv;
        this.timeTv = timeTv;
        this.transitionIdTv = transitionIdTv;
        this.tvAmount = tvAmount;
        this.tvDes = tvDes;
        this.walletAmountTv = walletAmountTv;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed in as rootView.
        return rootView;
    }
}
