/*
 * Watches the registration form's text fields and rechecks the form after each edit through
 * WKRegisterActivity.checkInput. Mode 0 also drives the action button from its own field's length.
 * Every other mode only rechecks. Only afterTextChanged does any work, and the other two callbacks
 * return at once for every mode.
 */
package app.login.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.chat.login.ui.WKRegisterActivity;

public final class RegisterTextWatcher implements TextWatcher {
    public final int mode;
    public final WKRegisterActivity activity;

    public RegisterTextWatcher(WKRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0: {
                int length = s.length();
                WKRegisterActivity activity = this.activity;
                // Non-empty text restores full opacity and enables the button. Empty text disables
                // it first, then fades it to 0.2.
                if (length > 0) {
                    WKRegisterActivity.bindingForShow(activity).actionBtn.setAlpha(1.0F);
                    WKRegisterActivity.bindingForEnable(activity).actionBtn.setEnabled(true);
                } else {
                    WKRegisterActivity.bindingForDisable(activity).actionBtn.setEnabled(false);
                    WKRegisterActivity.bindingForHide(activity).actionBtn.setAlpha(0.2F);
                }
                // checkInput runs last, after the button change above, just as it is the only step
                // in the other modes.
                WKRegisterActivity.checkInput(activity);
                return;
            }
            case 1:
                WKRegisterActivity.checkInput(this.activity);
                return;
            case 2:
                WKRegisterActivity.checkInput(this.activity);
                return;
            default:
                WKRegisterActivity.checkInput(this.activity);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }
}
