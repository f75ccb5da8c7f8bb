/*
 * Reset-password screen on the phone form. It supplies layout mode 2, a ResetPwdCaptchaCallback
 * for the phone, and one watcher on all three fields. That watcher enables "Get code" while the
 * phone field has text and refreshes the submit button. Submit posts the zone, phone, code and the
 * new password under the key pwd. The answer closes the loading popup, then either shows the
 * server message under the form or shows a toast and closes the screen.
 */
package com.chat.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.chat.base.base.WKBaseModel;
import com.chat.base.views.LoadingPopup;
import com.chat.base.views.captcha.CaptchaListener;
import com.chat.login.R;
import com.chat.login.databinding.ActRegisterLayoutBinding;

import java.util.HashMap;
import java.util.Map;

import app.login.listener.ResetPwdCaptchaCallback;
import app.login.model.LoginService;
import app.net.RequestCallback;

/** Reset-password form: phone, code (after the slider captcha), new password; success goes back to the login. */
public class WKResetLoginPwdActivity extends PhoneFormActivity {
    private final WKBaseModel model = new WKBaseModel();

    @Override
    protected int titleRes() {
        return R.string.chat_reset_title;
    }

    @Override
    protected int submitRes() {
        return R.string.chat_reset_btn;
    }

    @Override
    protected int layoutMode() {
        // Mode 2 tells LoginLayoutListener this is the reset screen.
        return 2;
    }

    @Override
    protected CaptchaListener captchaListener(String phone) {
        return new ResetPwdCaptchaCallback(this, phone);
    }

    @Override
    public void initListener() {
        // The base listeners are set first. This watcher comes after them.
        super.initListener();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw length is tested, so spaces alone enable "Get code". showCaptcha trims
                // the phone and then does nothing.
                boolean hasPhone = wkVBinding.phoneEt.getText().length() > 0;
                wkVBinding.actionBtn.setEnabled(hasPhone);
                wkVBinding.actionBtn.setAlpha(hasPhone ? 1f : 0.2f);
                // Runs on every edit of any field, so the submit button always follows formReady.
                updateSubmit();
            }
        };
        wkVBinding.phoneEt.addTextChangedListener(watcher);
        wkVBinding.codeEt.addTextChangedListener(watcher);
        wkVBinding.pwdEt.addTextChangedListener(watcher);
    }

    @Override
    protected void submit(String phone, String code, String password) {
        loadingPopup.show();
        Map<String, Object> body = new HashMap<>();
        body.put("zone", areaCode);
        body.put("phone", phone);
        body.put("code", code);
        // The reset request names the password field pwd, not password as register does.
        body.put("pwd", password);
        model.request(WKBaseModel.createService(LoginService.class).resetLoginPwd(body), new RequestCallback() {
            @Override
            public void onResult(int code, String msg) {
                loadingPopup.dismiss();
                showError(msg);
            }

            @Override
            public void onSuccess(Object result) {
                loadingPopup.dismiss();
                showToast(getString(R.string.chat_reset_done));
                // The login screen opened this form without finishing, so closing it shows the
                // login screen again.
                finish();
            }
        });
    }

    /**
     * Static accessors that give code outside this class the loading popup and the binding. All
     * the binding accessors return the same object.
     */
    public static LoadingPopup getLoadingPopup(WKResetLoginPwdActivity activity) {
        return activity.loadingPopup;
    }

    public static ActRegisterLayoutBinding bindingForLocation(WKResetLoginPwdActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForHeight(WKResetLoginPwdActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForScroll(WKResetLoginPwdActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForScrollReset(WKResetLoginPwdActivity activity) {
        return activity.wkVBinding;
    }
}
