/*
 * Register screen on the phone form. It supplies the register title and button, layout mode 1 and
 * a RegisterCaptchaCallback for the typed phone. It also attaches a RegisterTextWatcher to the
 * phone, code and password fields with index 0, 1 and 2. Submit posts the zone, phone, code,
 * password and device through a LoginResultCallback over a mode-10 dispatcher keyed by the phone.
 * A success therefore reaches onLoginSuccess and finishLogin just as a login does.
 */
package com.chat.login.ui;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.views.LoadingPopup;
import com.chat.base.views.captcha.CaptchaListener;
import com.chat.login.R;
import com.chat.login.databinding.ActRegisterLayoutBinding;

import java.util.HashMap;
import java.util.Map;

import app.callback.CallbackDispatcher;
import app.login.listener.RegisterCaptchaCallback;
import app.login.listener.RegisterTextWatcher;
import app.login.model.LoginResultCallback;
import app.login.model.LoginService;
import login.ChannelHolder;
import login.LoginView;

/**
 * Register form: phone, code (after the slider captcha), password. The answer goes through the login dispatcher
 * like a login's: the new user is kept and goes on to the profile form.
 */
public class WKRegisterActivity extends PhoneFormActivity implements LoginView {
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
        // Mode 1 tells LoginLayoutListener this is the register screen.
        return 1;
    }

    @Override
    protected CaptchaListener captchaListener(String phone) {
        return new RegisterCaptchaCallback(this, phone);
    }

    @Override
    public void initListener() {
        // The base listeners (get code, submit and the layout listener) are set first. The
        // watchers are added after them.
        super.initListener();
        wkVBinding.phoneEt.addTextChangedListener(new RegisterTextWatcher(this, 0));
        wkVBinding.codeEt.addTextChangedListener(new RegisterTextWatcher(this, 1));
        wkVBinding.pwdEt.addTextChangedListener(new RegisterTextWatcher(this, 2));
    }

    @Override
    protected void submit(String phone, String code, String password) {
        // The popup is shown with whatever message it already holds. hideLoading closes it when
        // the dispatcher reports back.
        loadingPopup.show();
        Map<String, Object> body = new HashMap<>();
        body.put("zone", areaCode);
        body.put("phone", phone);
        body.put("code", code);
        body.put("password", password);
        // Sends the same device map as a login does.
        body.put("device", WKLoginActivity.device(this));
        model.request(WKBaseModel.createService(LoginService.class).register(body),
                new LoginResultCallback(new CallbackDispatcher(10, new ChannelHolder(this), phone)));
    }

    @Override
    public void onLoginSuccess(UserInfoEntity userInfo) {
        hideLoading();
        // Passes this activity, so finishLogin picks kind 6 for a user who already has a name.
        WKLoginActivity.finishLogin(this, userInfo);
    }

    @Override
    public void hideLoading() {
        loadingPopup.dismiss();
    }

    /** Not asked of a new account. */
    @Override
    public void showVerifyPhone(String uid, String phone) {
    }

    /** Enables the register button once every field is filled. */
    public static void checkInput(WKRegisterActivity activity) {
        activity.updateSubmit();
    }

    /**
     * The static accessors below expose the loading popup and the binding to code outside this
     * class. All the binding accessors return the same object.
     */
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
