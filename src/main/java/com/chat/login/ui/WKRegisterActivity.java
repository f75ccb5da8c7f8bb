package com.chat.login.ui;

import android.os.Build;
import android.provider.Settings;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.views.LoadingPopup;
import com.chat.base.views.captcha.CaptchaListener;
import com.chat.login.R;
import com.chat.login.databinding.ActRegisterLayoutBinding;
import com.chat.login.service.LoginApi;

import java.util.HashMap;
import java.util.Map;

import app.login.listener.RegisterCaptchaCallback;
import app.login.listener.RegisterTextWatcher;
import app.net.RequestCallback;

/**
 * Register form: phone, code (after the slider captcha), password. A registered user is kept and goes on like a
 * login (profile form, then the home screen).
 */
public class WKRegisterActivity extends PhoneFormActivity {
    private final WKBaseModel model = new WKBaseModel();

    @Override
    protected int titleRes() {
        return R.string.chat_register_title;
    }

    @Override
    protected int submitRes() {
        return R.string.chat_register_btn;
    }

    @Override
    protected int layoutMode() {
        return 1;
    }

    @Override
    protected CaptchaListener captchaListener(String phone) {
        return new RegisterCaptchaCallback(this, phone);
    }

    @Override
    public void initListener() {
        super.initListener();
        wkVBinding.phoneEt.addTextChangedListener(new RegisterTextWatcher(this, 0));
        wkVBinding.codeEt.addTextChangedListener(new RegisterTextWatcher(this, 1));
        wkVBinding.pwdEt.addTextChangedListener(new RegisterTextWatcher(this, 2));
    }

    @Override
    protected void submit(String phone, String code, String password) {
        loadingPopup.show();
        Map<String, Object> device = new HashMap<>();
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        device.put("device_id", deviceId == null ? "" : deviceId);
        device.put("device_name", Build.MANUFACTURER == null ? "" : Build.MANUFACTURER);
        device.put("device_model", Build.MODEL == null ? "" : Build.MODEL);
        Map<String, Object> body = new HashMap<>();
        body.put("zone", areaCode);
        body.put("phone", phone);
        body.put("code", code);
        body.put("password", password);
        body.put("device", device);
        model.request(WKBaseModel.createService(LoginApi.class).register(body), new RequestCallback() {
            @Override
            public void onResult(int code, String msg) {
                loadingPopup.dismiss();
                showError(msg);
            }

            @Override
            public void onSuccess(Object result) {
                loadingPopup.dismiss();
                WKLoginActivity.finishLogin(WKRegisterActivity.this, (UserInfoEntity) result, phone);
            }
        });
    }

    /** Enables the register button once every field is filled. */
    public static void checkInput(WKRegisterActivity activity) {
        activity.updateSubmit();
    }

    public static LoadingPopup getLoadingPopup(WKRegisterActivity activity) {
        return activity.loadingPopup;
    }

    public static ActRegisterLayoutBinding bindingForShow(WKRegisterActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForEnable(WKRegisterActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForDisable(WKRegisterActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForHide(WKRegisterActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForLocation(WKRegisterActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForHeight(WKRegisterActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForScroll(WKRegisterActivity activity) {
        return activity.wkVBinding;
    }

    public static ActRegisterLayoutBinding bindingForScrollReset(WKRegisterActivity activity) {
        return activity.wkVBinding;
    }
}
