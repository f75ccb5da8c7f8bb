package com.lxj.easyadapter;

import android.content.Intent;

import com.chat.redenvelop.PayPwdActivity;
import com.chat.velmetix.SingleSendActivity;

/**
 * Stand-in for an R8-merged result callback under easyadapter's package: b is the owner (for kind 22 the
 * SingleSendActivity whose envelope is being sent), c selects the behaviour. onResult(code, msg) receives the result
 * of the request it was handed to.
 */
public final class b_2 {
    public final Object b;
    public final int c;

    public b_2(Object owner, int kind) {
        this.b = owner;
        this.c = kind;
    }

    public void onResult(int code, String msg) {
        if (c == 22 && code != 200) {
            // J2: no pay password yet, it has to be set before an envelope can be sent.
            SingleSendActivity activity = (SingleSendActivity) b;
            activity.startActivity(new Intent(activity, PayPwdActivity.class));
        }
    }
}
