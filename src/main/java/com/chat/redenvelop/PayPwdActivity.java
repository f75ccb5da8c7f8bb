/*
 * Form for setting or changing the payment password, which takes the login password plus the new
 * payment password entered twice. getViewBinding resolves the three password fields, their three
 * show/hide check boxes, the confirm button and the heading. initListener links each check box to
 * its own field's masking, puts one shared PwdTextWatcher on all three fields, and sends confirm
 * clicks to submitPayPwd. refreshConfirmButton enables the button only when all three fields are
 * non-empty. submitPayPwd hides the keyboard, stops on mismatched payment passwords, and otherwise
 * sends all three values through PayModel.
 */
package com.chat.redenvelop;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.util.Preconditions$zzc;
import androidx.viewpager.widget.e;

import api.PayModel;
import api.PayService;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.views.PwdTextWatcher;
import com.google.android.material.button.MaterialButton;

import databinding.ActPayPwdBinding;

import java.util.Objects;

import app.chat.support.ChatHelper;

import app.media.ToastHelper;

import app.net.dns.ViewBindings;

/**
 * 支付密码
 */
public class PayPwdActivity extends WKBaseActivity<ActPayPwdBinding> {

    /**
     * A single watcher instance, built from this activity and 9, is shared by all three password
     * fields.
     */
    public final PwdTextWatcher textWatcher = new PwdTextWatcher(this, 9);

    @Override
    public final ActPayPwdBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_pay_pwd, null, false);
        // id holds the id of the current lookup, so the exception reports the first view that is
        // missing.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(id, view);
        if (checkBox != null) {
            id = R.id.confirmBtn;
            MaterialButton confirmBtn = (MaterialButton) ViewBindings.findChildViewById(id, view);
            if (confirmBtn != null) {
                id = R.id.payConfirmCb;
                CheckBox payConfirmCb = (CheckBox) ViewBindings.findChildViewById(id, view);
                if (payConfirmCb != null) {
                    id = R.id.payConfirmPwdEt;
                    AppCompatEditText payConfirmPwdEt = (AppCompatEditText) ViewBindings.findChildViewById(id, view);
                    if (payConfirmPwdEt != null) {
                        id = R.id.payPwdCb;
                        CheckBox payPwdCb = (CheckBox) ViewBindings.findChildViewById(id, view);
                        if (payPwdCb != null) {
                            id = R.id.payPwdEt;
                            AppCompatEditText payPwdEt = (AppCompatEditText) ViewBindings.findChildViewById(id, view);
                            if (payPwdEt != null) {
                                id = R.id.pwdEt;
                                AppCompatEditText pwdEt = (AppCompatEditText) ViewBindings.findChildViewById(id, view);
                                if (pwdEt != null) {
                                    id = R.id.topTv;
                                    TextView topTv = (TextView) ViewBindings.findChildViewById(id, view);
                                    if (topTv != null) {
                                        return new ActPayPwdBinding((LinearLayout) view, checkBox, confirmBtn,
                                                payConfirmCb, payConfirmPwdEt, payPwdCb, payPwdEt, pwdEt, topTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(Preconditions$zzc.b("")
                .concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each check box controls only its own field: checkBox for pwdEt, payPwdCb for payPwdEt
        // and payConfirmCb for payConfirmPwdEt.
        wkVBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> setLoginPwdVisible(PayPwdActivity.this, isChecked));
        wkVBinding.payPwdCb.setOnCheckedChangeListener((buttonView, isChecked) -> setPayPwdVisible(PayPwdActivity.this, isChecked));
        wkVBinding.payConfirmCb.setOnCheckedChangeListener((buttonView, isChecked) -> setConfirmPwdVisible(PayPwdActivity.this, isChecked));
        wkVBinding.pwdEt.addTextChangedListener(textWatcher);
        wkVBinding.payPwdEt.addTextChangedListener(textWatcher);
        wkVBinding.payConfirmPwdEt.addTextChangedListener(textWatcher);
        // Clicks reach submitPayPwd only while the button is enabled.
        wkVBinding.confirmBtn.setOnClickListener(v -> submitPayPwd(PayPwdActivity.this));
    }

    @Override
    public final void initView() {
        // The "modify" extra defaults to false, so a launch without it shows the set-password
        // heading.
        if (getIntent().getBooleanExtra("modify", false)) {
            wkVBinding.topTv.setText(R.string.modify_pay_pwd);
        } else {
            wkVBinding.topTv.setText(R.string.set_pay_pwd);
        }
    }

    @Override
    public final void setTitle(TextView tvTitle) {
        super.setTitle(tvTitle);
        tvTitle.setText(getString(R.string.pay_pwd));
    }

    /**
     * HideReturnsTransformationMethod shows the text as typed, and PasswordTransformationMethod
     * masks it.
     */
    public static void setLoginPwdVisible(PayPwdActivity activity, boolean visible) {
        if (visible) {
            activity.wkVBinding.pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.wkVBinding.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation can move the cursor, so it is put back at the end of the
        // text; requireNonNull throws if getText returns null.
        activity.wkVBinding.pwdEt.setSelection(Objects.requireNonNull(activity.wkVBinding.pwdEt.getText()).length());
    }

    /**
     * Same toggle as setLoginPwdVisible, applied to the payment password field.
     */
    public static void setPayPwdVisible(PayPwdActivity activity, boolean visible) {
        if (visible) {
            activity.wkVBinding.payPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.wkVBinding.payPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        activity.wkVBinding.payPwdEt.setSelection(Objects.requireNonNull(activity.wkVBinding.payPwdEt.getText()).length());
    }

    /**
     * Same toggle again, applied to the confirmation field.
     */
    public static void setConfirmPwdVisible(PayPwdActivity activity, boolean visible) {
        if (visible) {
            activity.wkVBinding.payConfirmPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.wkVBinding.payConfirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        activity.wkVBinding.payConfirmPwdEt.setSelection(Objects.requireNonNull(activity.wkVBinding.payConfirmPwdEt.getText()).length());
    }

    public static void refreshConfirmButton(PayPwdActivity activity) {
        String loginPwd = e.l(activity.wkVBinding.pwdEt);
        String pwd = e.l(activity.wkVBinding.payPwdEt);
        String confirmPwd = e.l(activity.wkVBinding.payConfirmPwdEt);
        // Example: login "a", payment "1" and an empty confirmation disable the button at half
        // opacity; filling in the confirmation enables it at full opacity.
        if (!TextUtils.isEmpty(loginPwd) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confirmPwd)) {
            activity.wkVBinding.confirmBtn.setAlpha(1F);
            activity.wkVBinding.confirmBtn.setEnabled(true);
        } else {
            activity.wkVBinding.confirmBtn.setAlpha(0.5F);
            activity.wkVBinding.confirmBtn.setEnabled(false);
        }
    }

    public static void submitPayPwd(PayPwdActivity activity) {
        String loginPwd = e.l(activity.wkVBinding.pwdEt);
        String pwd = e.l(activity.wkVBinding.payPwdEt);
        String confirmPwd = e.l(activity.wkVBinding.payConfirmPwdEt);
        View currentFocus = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View is used, and its window token is null.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // Only a non-empty payment password is compared. "123456" against "123465" shows an error
        // and sends nothing; an empty payment password goes on to the request.
        if (!TextUtils.isEmpty(pwd) && !pwd.equals(confirmPwd)) {
            ToastHelper.instance.error(2, activity.getString(R.string.pay_pwd_diff));
            return;
        }
        WKBaseModel model = PayModel.instance;
        // The callback is built from the activity and 23 and wrapped in ChatHelper with 2 before
        // the request is sent.
        com.google.android.material.internal.c_2 callback = new com.google.android.material.internal.c_2(activity, 23);
        // The JSON keys are the request body field names sent to setPayPassword, so they must stay
        // unchanged.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("login_password", loginPwd);
        jsonObject.put("pay_password", pwd);
        jsonObject.put("pay_password_confirmation", confirmPwd);
        model.request(WKBaseModel.createService(PayService.class).setPayPassword(jsonObject), new ChatHelper(callback, 2));
    }
}
