package envelope;

import android.content.Intent;

import com.chat.redenvelop.PayPwdActivity;
import com.chat.redenvelop.fragment.SendEnvelopeFragment;

import app.chat.callback2.MultiCallback;

/**
 * Listener of the group send's pay dialog: the entered password pays for the envelope (amount in cents, count);
 * "forgot password" opens the pay password screen.
 */
public final class PayPasswordListener {
    public final MultiCallback callback;
    public final int amount;
    public final int count;

    public PayPasswordListener(MultiCallback callback, int amount, int count) {
        this.callback = callback;
        this.amount = amount;
        this.count = count;
    }

    public void onPasswordEntered(String password) {
        SendEnvelopeFragment.payWithPassword((SendEnvelopeFragment) callback.getTarget(), amount, count, password);
    }

    public void onModifyPassword() {
        SendEnvelopeFragment fragment = (SendEnvelopeFragment) callback.getTarget();
        Intent intent = new Intent(fragment.getActivity(), PayPwdActivity.class);
        intent.putExtra("modify", true);
        fragment.startActivity(intent);
    }
}
