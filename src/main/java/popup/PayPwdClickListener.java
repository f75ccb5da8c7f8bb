package popup;

import android.view.View;

import com.chat.velmetix.pop.PayPwdPop;

/**
 * Clicks of the pay-password popup. Kind 0: the close icon closes it. Kind 1: "forgot the pay password?" closes it
 * and opens the pay password screen through the popup's listener.
 */
public final class PayPwdClickListener implements View.OnClickListener {
    public final PayPwdPop pop;
    public final int kind;

    public PayPwdClickListener(PayPwdPop pop, int kind) {
        this.pop = pop;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        pop.d();
        if (kind == 1 && pop.dismissListener != null) {
            pop.dismissListener.openPayPassword();
        }
    }
}
