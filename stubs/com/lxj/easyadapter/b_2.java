package com.lxj.easyadapter;

import android.content.Intent;
import android.text.TextUtils;

import com.chat.base.net.entity.CommonResponse;
import com.chat.base.views.ResultAction;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.velmetix.R;
import com.chat.velmetix.SingleSendActivity;
import com.chat.velmetix.model.UserInfo;
import com.chat.velmetix.pop.PayPwdPop;

import app.media.ToastHelper;
import popup.SingleSendPayListener;

/**
 * Stand-in for an R8-merged result callback under easyadapter's package: b is the owner, c selects the behaviour.
 * onResult(code, msg) receives the result of the request it was handed to (a {@link CommonResponse} answer, or the
 * failure's code and message). Kind 6: the PC login's mute switch (b a ResultAction); kind 9: b a ResultCallback (the
 * reset-password code request's presenter callback, my info's avatar upload); kind 19: the avatar upload of the
 * profile form (b the c_2 that picked it); kind 22: the wallet check of the single send (b the SingleSendActivity):
 * {@link #onWalletInfo} gets the wallet (GET wallet/open).
 */
public final class b_2 implements app.net.RequestCallback {
    public final Object b;
    public final int c;

    public b_2(Object owner, int kind) {
        this.b = owner;
        this.c = kind;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        onResult(response.status, response.msg);
    }

    @Override
    public void onResult(int code, String msg) {
        if (c == 6) {
            ((ResultAction) b).onResult(code, msg);
        } else if (c == 9) {
            ((app.net.ResultCallback) b).onResult(code, msg);
        } else if (c == 19) {
            com.chat.login.ui.PerfectUserInfoActivity.onAvatarUploaded((com.chat.login.ui.PerfectUserInfoActivity)
                    ((com.google.android.material.internal.c_2) b).target, code, msg);
        } else if (c == 22) {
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
