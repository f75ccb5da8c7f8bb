package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/** View binding of the send-to-one red envelope screen (layout act_single_send_envelop). */
public final class SingleSendBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final EditText edtAmount;
    public final EditText edtGreeting;
    public final TextView errorTipTv;
    public final AppCompatImageView ivClear;
    public final TextView tvSend;
    public final TextView tvTotalAmount;
    /** The amount field under the name the file-level text watcher reads. */
    public final EditText amountEdit;
    /** The clear icon under the name the file-level text watcher reads. */
    public final AppCompatImageView actionIcon;

    public SingleSendBinding(LinearLayout rootView, EditText edtAmount, EditText edtGreeting, TextView errorTipTv,
                             AppCompatImageView ivClear, TextView tvSend, TextView tvTotalAmount) {
        this.rootView = rootView;
        this.edtAmount = edtAmount;
        this.edtGreeting = edtGreeting;
        this.errorTipTv = errorTipTv;
        this.ivClear = ivClear;
        this.tvSend = tvSend;
        this.tvTotalAmount = tvTotalAmount;
        this.amountEdit = edtAmount;
        this.actionIcon = ivClear;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
