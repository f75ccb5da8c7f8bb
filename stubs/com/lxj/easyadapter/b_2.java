package com.lxj.easyadapter;

import android.content.Intent;
import android.text.TextUtils;

import com.chat.redenvelop.PayPwdActivity;
import com.chat.velmetix.R;
import com.chat.velmetix.SingleSendActivity;
import com.chat.velmetix.model.UserInfo;
import com.chat.velmetix.pop.PayPwdPop;

import app.media.ToastHelper;
import popup.SingleSendPayListener;

/**
 * Stand-in for an R8-merged result callback under easyadapter's package: b is the owner, c selects the behaviour.
 * onResult(code, msg) receives the result of the request it was handed to. Kind 22: the wallet check of the single
 * send (b the SingleSendActivity): {@link #onWalletInfo} gets the wallet (GET wallet/open).
 */
public final class b_2 {
    public final Object b;
    public final int c;

    public b_2(Object owner, int kind) {
        this.b = owner;
        this.c = kind;
    }

    public void onResult(int code, String msg) {
        if (c == 22) {
            onWalletInfo(code, msg, null);
        }
    }

    /**
     * Kind 22: a failed check shows its message; without a pay password the pay password screen opens; otherwise
     * the pay-password popup asks for the password of the amount typed (the loading popup stays until it closes).
     */
    public void onWalletInfo(int code, String msg, UserInfo info) {
        if (c != 22) {
            return;
        }
        SingleSendActivity activity = (SingleSendActivity) b;
        if (code != 200 || info == null) {
            ToastHelper.instance.show(TextUtils.isEmpty(msg) ? "" : msg);
            SingleSendActivity.getErrorPopup(activity).d();
            return;
        }
        if (!info.password_new_set) {
            ToastHelper.instance.show(activity.getString(R.string.no_pay_pwd));
            SingleSendActivity.getLoadingPopup5(activity).d();
            Intent intent = new Intent(activity, PayPwdActivity.class);
            intent.putExtra("modify", false);
            activity.startActivity(intent);
            return;
        }
        double yuan = SingleSendActivity.parseAmount(activity.wkVBinding.edtAmount.getText().toString());
        int cents = (int) Math.round(yuan * 100.0);
        PayPwdPop pop = new PayPwdPop(activity);
        pop.amount = String.valueOf(cents / 100.0);
        pop.type = activity.getString(R.string.private_red_envelope);
        pop.dismissListener = new SingleSendPayListener(cents, this);
        pop.q();
    }
}
