/*
 * Reacts only after each edit: with kind 9 and a PayPwdActivity target it asks that screen to
 * refresh its confirm button; any other kind or target does nothing, and the other two callbacks
 * are empty.
 */
package com.chat.base.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.chat.redenvelop.PayPwdActivity;

/**
 * Text watcher of password forms; kind 9: the pay password screen re-checks its confirm button.
 */
public class PwdTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public PwdTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The instanceof check is also false for a null target.
        if (kind == 9 && target instanceof PayPwdActivity) {
            PayPwdActivity.refreshConfirmButton((PayPwdActivity) target);
        }
    }
}
