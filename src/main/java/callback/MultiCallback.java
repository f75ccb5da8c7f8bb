package callback;

import com.chat.velmetix.pop.PayPwdPop;

import app.text.mask.OnKeyboardClickListener;

/**
 * R8-merged callback. Kind 8: the number keyboard of the pay-password popup: a digit goes into the password boxes,
 * the delete key takes the last one out.
 */
public final class MultiCallback implements OnKeyboardClickListener {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onKeyClick(String key) {
        if (kind == 8) {
            ((PayPwdPop) target).passwordEdit.add(key);
        }
    }

    @Override
    public void onDeleteClick() {
        if (kind == 8) {
            ((PayPwdPop) target).passwordEdit.remove();
        }
    }
}
