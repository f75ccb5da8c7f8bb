package input;

import com.chat.velmetix.pop.PayPwdPop;
import com.chat.velmetix.view.OnInputFinishedListener;

/**
 * R8-merged "input finished" callback. Kind 14: the six digits of the pay-password popup are in: the popup closes
 * and its listener sends the envelope with the password.
 */
public final class InputFinishedCallback implements OnInputFinishedListener {
    public final Object target;
    public final int kind;

    public InputFinishedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInputFinished(String password) {
        if (kind == 14) {
            PayPwdPop pop = (PayPwdPop) target;
            pop.d();
            if (pop.dismissListener != null) {
                pop.dismissListener.sendInput(password);
            }
        }
    }
}
