/*
 * Bottom sheet that asks for a payment password. m() binds the views, shows the formatted amount
 * and an optional type label, then wires the close and forget buttons, the password field's
 * input-finished callback and the number keyboard to callbacks that each receive this popup. m()
 * reads amount and type once, so the caller fills them before m() runs. The caller may also set
 * dismissListener to hear when d() runs.
 */
package com.chat.velmetix.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Preconditions$zzc;

import callback.MultiCallback;
import app.image.ViewClickUtils;
import input.InputFinishedCallback;
import app.chat.ui.ChatUtils;

import com.chat.velmetix.R;
import com.chat.velmetix.view.NumberKeyboard;
import com.chat.velmetix.view.PayEditText;
import com.lxj.xpopup.core.BottomPopupView;

import popup.PayPwdClickListener;
import popup.PayPwdDismissListener;

public class PayPwdPop extends BottomPopupView {
    /**
     * Twelve entries, handed unchanged to the keyboard in m().
     */
    public static final String[] KEYBOARD_KEYS = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};
    public String amount;
    public String type;
    public ImageView closeView;
    public TextView forgetView;

    public PayEditText passwordEdit;
    public TextView amountView;
    public TextView typeView;
    public PayPwdDismissListener dismissListener;

    public PayPwdPop(Context context) {
        super(context);
    }

    // 弹窗关闭后通知监听
    @Override
    public final void d() {
        super.d();
        if (dismissListener != null) dismissListener.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_pay_pwd;
    }

    // 初始化视图
    @Override
    public final void m() {
        closeView = findViewById(R.id.ivClose);
        forgetView = findViewById(R.id.tvForget);
        passwordEdit = findViewById(R.id.pop_pass_edt);
        amountView = findViewById(R.id.tvAmount);
        typeView = findViewById(R.id.tvType);
        NumberKeyboard keyboard = findViewById(R.id.keyboard_view);

        // An amount that Double.parseDouble rejects, such as "abc", is replaced by a fallback
        // string instead of aborting view setup.
        String amountText;
        try {
            amountText = ChatUtils.getInstance().formatNumber(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            amountText = Preconditions$zzc.b("");
        }
        amountView.setText(amountText);
        typeView.setText(type);
        // TextUtils.isEmpty treats null and empty alike, so with no type the label is removed from
        // layout (GONE, not just INVISIBLE).
        if (!TextUtils.isEmpty(type)) {
            typeView.setVisibility(View.VISIBLE);
        } else {
            typeView.setVisibility(View.GONE);
        }

        // Both buttons share one listener class and are told apart only by the index 0 or 1 given
        // with this popup.
        ViewClickUtils.setOnClick(closeView, new PayPwdClickListener(this, 0));
        ViewClickUtils.setOnClick(forgetView, new PayPwdClickListener(this, 1));
        passwordEdit.setOnInputFinishedListener(new InputFinishedCallback(this, 14));

        keyboard.setKeyboardKeys(KEYBOARD_KEYS);
        keyboard.setOnClickKeyboardListener(new MultiCallback(this, 8));
    }
}
