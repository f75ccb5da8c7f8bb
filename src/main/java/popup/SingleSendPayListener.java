package popup;

import android.content.Intent;

import com.chat.redenvelop.PayPwdActivity;
import com.chat.velmetix.SingleSendActivity;

/**
 * Listener of the single send's pay-password popup: the pay-popup part of the first commit's R8-merged
 * app.parser.state.ParserHelper (openPayPassword / sendInput / onDismiss), which stays out of the build because its
 * other parts need the left-out app.callback2.TypedHolder and TypedHolder2. data is the wallet check callback
 * (com.lxj.easyadapter.b_2 kind 22, its b the SingleSendActivity), mode the amount in cents.
 */
public final class SingleSendPayListener implements PayPwdDismissListener {
    public final Object data;
    public final int mode;

    public SingleSendPayListener(int mode, Object data) {
        this.mode = mode;
        this.data = data;
    }

    private SingleSendActivity activity() {
        return (SingleSendActivity) ((com.lxj.easyadapter.b_2) data).b;
    }

    /** "Forgot the pay password?": the pay password screen, to change it. */
    @Override
    public void openPayPassword() {
        SingleSendActivity activity = activity();
        Intent intent = new Intent(activity, PayPwdActivity.class);
        intent.putExtra("modify", true);
        activity.startActivity(intent);
    }

    /** The six digits are in: the envelope goes out with them. */
    @Override
    public void sendInput(String password) {
        SingleSendActivity.sendEnvelope(activity(), mode, password);
    }

    @Override
    public void onDismiss() {
        SingleSendActivity.getLoadingPopup5(activity()).d();
    }
}
