/*
 * Holds the red envelope detail layout's views: an AvatarView, a back image, a RecyclerView and
 * seven TextViews, each final and set in the constructor. getRoot gives the outer LinearLayout.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.AvatarView;

/** View binding of the red envelope detail screen (layout act_red_envelop_detail). */
public final class RedEnvelopeDetailBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final AvatarView avatarView;
    public final AppCompatImageView backIv;
    public final TextView recordTv;
    public final RecyclerView rv;
    public final TextView tvAmount;
    public final TextView tvGreeting;
    public final TextView tvRefund;
    public final TextView tvRvTitle;
    public final TextView tvSender;
    public final TextView tvTip;

    /**
     * The parameter order follows the field order; the compiler cannot tell the TextView
     * parameters apart, so a swap puts text in the wrong view.
     */
    public RedEnvelopeDetailBinding(LinearLayout rootView, AvatarView avatarView, AppCompatImageView backIv,
                                    TextView recordTv, RecyclerView rv, TextView tvAmount, TextView tvGreeting,
                                    TextView tvRefund, TextView tvRvTitle, TextView tvSender, TextView tvTip) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.backIv = backIv;
        this.recordTv = recordTv;
        this.rv = rv;
        this.tvAmount = tvAmount;
        this.tvGreeting = tvGreeting;
        this.tvRefund = tvRefund;
        this.tvRvTitle = tvRvTitle;
        this.tvSender = tvSender;
        this.tvTip = tvTip;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the rootView given to the constructor.
        return rootView;
    }
}
