/*
 * Account login screen, built in code. The login button is enabled while both fields hold text.
 * login() hides the keyboard, shows the loading popup and posts the username, password, flag 0 and
 * device details. A pending captcha solution goes out once with that request. A 429 answer opens
 * the slider captcha instead, and its solution resends the login. A confirm-by-code answer opens
 * the code screen, and an OK result from there also resends the login. finishLogin, shared with
 * the register and third-party screens, decides where a successful user goes.
 */
package com.chat.login.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.R;
import com.chat.login.databinding.ActLoginLayoutBinding;
import com.lorvevan.wukongim.message.timer.DeferredActionRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsLogger;
import app.callback.CallbackDispatcher;
import app.chat.action2.LoginMenu;
import app.chat.action2.MenuAction;
import app.login.listener.LoginLayoutListener;
import app.login.model.LoginResultCallback;
import app.login.model.LoginService;
import login.ChannelHolder;
import login.LoginView;

/**
 * Login form: account and password, sent through the login dispatcher (CallbackDispatcher mode 10), which keeps the
 * user (token, uid, RSA key); then the profile form (no name yet) or the modules' login menus (the home screen). A
 * login the server asks to confirm opens the code screen; one it asks a captcha for shows the slider captcha. The
 * form scrolls so its bottom stays above the keyboard (LoginLayoutListener mode 0).
 */
public class WKLoginActivity extends WKBaseActivity<ActLoginLayoutBinding> implements LoginView {
    /** Status of a login answer that asks for the slider captcha first. */
    public static final int CAPTCHA_REQUIRED = 429;
    /**
     * Request code for the verify screen. onActivityResult matches it to decide whether to log in
     * again.
     */
    static final int REQUEST_VERIFY = 1;
    /**
     * One model serves every login request made from this screen.
     */
    private final WKBaseModel model = new WKBaseModel();

    @Override
    protected ActLoginLayoutBinding getViewBinding() {
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(getColor(R.color.white));
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(24);
        // The 72dp top padding is larger than the phone forms' 48dp.
        form.setPadding(pad, dp(72), pad, pad);
        scrollView.addView(form, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(this);
        titleTv.setText(getString(R.string.login_title, getString(R.string.app_name)));
        titleTv.setTextColor(getColor(R.color.black));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        form.addView(titleTv);

        TextView idTv = new TextView(this);
        BootInfo bootInfo = AppConfig.getBootInfo();
        // With no boot info or no id, the line is set to an empty string but stays in the layout.
        idTv.setText(bootInfo == null || TextUtils.isEmpty(bootInfo.getId()) ? ""
                : getString(R.string.chat_login_server_id, bootInfo.getId()));
        idTv.setTextColor(getColor(R.color.color999));
        form.addView(idTv);

        EditText nameEt = new EditText(this);
        nameEt.setHint(R.string.chat_login_account_hint);
        nameEt.setSingleLine(true);
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
        nameLp.topMargin = dp(40);
        form.addView(nameEt, nameLp);

        EditText pwdEt = new EditText(this);
        pwdEt.setHint(R.string.chat_login_pwd_hint);
        pwdEt.setSingleLine(true);
        // The password input type masks what is typed.
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout.LayoutParams pwdLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
        pwdLp.topMargin = dp(12);
        form.addView(pwdEt, pwdLp);

        TextView errorTv = new TextView(this);
        errorTv.setTextColor(Color.parseColor("#FFE53935"));
        errorTv.setVisibility(View.GONE);
        form.addView(errorTv);

        Button loginBtn = new Button(this);
        loginBtn.setText(R.string.chat_login_btn);
        // Starts disabled at half opacity. The watcher in initListener enables it.
        loginBtn.setEnabled(false);
        loginBtn.setAlpha(0.5f);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
        btnLp.topMargin = dp(32);
        form.addView(loginBtn, btnLp);

        LinearLayout links = new LinearLayout(this);
        links.setOrientation(LinearLayout.HORIZONTAL);
        TextView registerTv = new TextView(this);
        registerTv.setText(R.string.chat_register_btn);
        registerTv.setTextColor(Color.parseColor("#FF1E88E5"));
        registerTv.setPadding(0, dp(16), dp(16), dp(16));
        // The three links open their screens on top of this one, which stays in the back stack.
        registerTv.setOnClickListener(v -> startActivity(new Intent(this, WKRegisterActivity.class)));
        links.addView(registerTv);
        TextView resetTv = new TextView(this);
        resetTv.setText(R.string.chat_reset_title);
        resetTv.setTextColor(Color.parseColor("#FF1E88E5"));
        resetTv.setPadding(dp(16), dp(16), 0, dp(16));
        resetTv.setOnClickListener(v -> startActivity(new Intent(this, WKResetLoginPwdActivity.class)));
        links.addView(resetTv);
        TextView thirdTv = new TextView(this);
        thirdTv.setText(R.string.chat_third_login);
        thirdTv.setTextColor(Color.parseColor("#FF1E88E5"));
        thirdTv.setPadding(dp(16), dp(16), 0, dp(16));
        thirdTv.setOnClickListener(v -> startActivity(new Intent(this, ThirdLoginActivity.class)));
        links.addView(thirdTv);
        form.addView(links);
        // The binding takes the views by position. loginBtn fills both the button slot and the
        // last slot.
        return new ActLoginLayoutBinding(scrollView, nameEt, pwdEt, loginBtn, errorTv, loginBtn);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void initListener() {
        // One watcher serves both fields. It tests the raw text, so an account made only of spaces
        // enables the button, but login() trims it and returns without sending.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean ready = !TextUtils.isEmpty(wkVBinding.nameEt.getText())
                        && !TextUtils.isEmpty(wkVBinding.pwdEt.getText());
                wkVBinding.loginBtn.setEnabled(ready);
                wkVBinding.loginBtn.setAlpha(ready ? 1f : 0.5f);
            }
        };
        wkVBinding.nameEt.addTextChangedListener(watcher);
        wkVBinding.pwdEt.addTextChangedListener(watcher);
        wkVBinding.loginBtn.setOnClickListener(v -> login());
        View root = wkVBinding.getRoot();
        // Mode 0 is the login screen's mode for LoginLayoutListener.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new LoginLayoutListener(this, root, 0));
    }

    /** Captcha key and point of the last solved slider captcha (sent with the next login). */
    public String captchaKey;
    /**
     * Holds "x,y" built from the solved point. It is used only together with captchaKey.
     */
    public String captchaPoint;
    /** The open captcha dialog, if any. */
    public Dialog captchaDialog;

    void login() {
        // The account is trimmed, but the password is sent exactly as typed.
        String account = wkVBinding.nameEt.getText().toString().trim();
        String password = wkVBinding.pwdEt.getText().toString();
        // The click listener can fire after the fields are cleared, so empty input is dropped here
        // silently.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden through the password field's window token, so the error line
            // and the result can be seen.
            imm.hideSoftInputFromWindow(wkVBinding.pwdEt.getWindowToken(), 0);
        }
        wkVBinding.errorTv.setVisibility(View.GONE);
        loadingPopup.setMessage(getString(R.string.logging_in));
        loadingPopup.show();
        Map<String, Object> body = new HashMap<>();
        body.put("username", account);
        body.put("password", password);
        body.put("flag", 0);
        body.put("device", device(this));
        // The captcha solution is used once. It is cleared after being added, so a later login
        // sends none unless a new captcha is solved.
        if (!TextUtils.isEmpty(captchaKey)) {
            body.put("captcha_key", captchaKey);
            body.put("captcha_point", captchaPoint);
            captchaKey = null;
            captchaPoint = null;
        }
        // Mode-10 dispatcher over a ChannelHolder for this activity, keyed by the account. The
        // login callback delivers its answer through it.
        CallbackDispatcher dispatcher = new CallbackDispatcher(10, new ChannelHolder(this), account);
        model.request(WKBaseModel.createService(LoginService.class).login(body), new LoginResultCallback(dispatcher) {
            @Override
            public void onFailure(int code, String msg, String body) {
                // Every status except 429 gets the standard LoginResultCallback handling.
                if (code != CAPTCHA_REQUIRED) {
                    super.onFailure(code, msg, body);
                    return;
                }
                // the server asks for the slider captcha: its answer comes back to onCaptchaResult
                hideLoading();
                showToast(msg);
                // The captcha answer goes to a second mode-10 dispatcher built on this activity
                // itself and the account. The current captchaDialog is passed in so an open one is
                // closed first.
                captchaDialog = PhoneFormActivity.showCaptchaDialog(WKLoginActivity.this, captchaDialog,
                        new CallbackDispatcher(10, WKLoginActivity.this, account));
            }
        });
    }

    /** The device a login or register is sent from. */
    static Map<String, Object> device(Activity activity) {
        Map<String, Object> device = new HashMap<>();
        // ANDROID_ID can be null, and an empty string is sent instead.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        device.put("device_id", deviceId == null ? "" : deviceId);
        // The Build fields are guarded the same way, so the map never holds a null value.
        device.put("device_name", Build.MANUFACTURER == null ? "" : Build.MANUFACTURER);
        device.put("device_model", Build.MODEL == null ? "" : Build.MODEL);
        return device;
    }

    @Override
    public void onLoginSuccess(UserInfoEntity info) {
        hideLoading();
        finishLogin(this, info);
    }

    @Override
    public void hideLoading() {
        loadingPopup.dismiss();
    }

    /** The server asks to confirm this login by a code sent to the account's phone. */
    @Override
    public void showVerifyPhone(String uid, String phone) {
        // The uid and phone travel as extras. The result comes back under REQUEST_VERIFY.
        Intent intent = new Intent(this, InputLoginAuthVerifCodeActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("phone", phone);
        startActivityForResult(intent, REQUEST_VERIFY);
    }

    @Override
    public void showError(String msg) {
        wkVBinding.errorTv.setText(TextUtils.isEmpty(msg) ? getString(R.string.login_error_retry) : msg);
        wkVBinding.errorTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result resends the login, using the values still in the fields. A cancelled
        // verification leaves the form as it is.
        if (requestCode == REQUEST_VERIFY && resultCode == RESULT_OK) {
            login();
        }
    }

    /**
     * The login dispatcher kept the user: the profile form opens when the user has no name yet; otherwise the
     * modules' login menus run (the home screen opens) and the login or register screen closes
     * (DeferredActionRunner kinds 5 and 6); a login finished on another screen (third-party) runs them the same.
     */
    public static void finishLogin(Activity activity, UserInfoEntity info) {
        // A user without a name goes to the profile form in a new, cleared task. The calling
        // screen then finishes.
        if (TextUtils.isEmpty(info.name)) {
            Intent intent = new Intent(activity, PerfectUserInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity instanceof WKLoginActivity || activity instanceof WKRegisterActivity) {
            // The login screen runs kind 5, and the register screen runs kind 6.
            new DeferredActionRunner(activity, activity instanceof WKRegisterActivity ? 6 : 5).run();
        } else {
            // Any other screen runs every registered login menu action itself. A null list runs
            // none, and each action is cast to MenuAction before its click runs. The screen then
            // finishes.
            ArrayList<LoginMenu> menus = AnalyticsLogger.registry.getList(activity.getApplication(), "login_menus");
            for (LoginMenu menu : menus == null ? new ArrayList<LoginMenu>() : menus) {
                ((MenuAction) menu.action).onClick();
            }
            activity.finish();
        }
    }

    /**
     * Answer of the slider captcha a login asked for (payload: the account): solved -> the login is sent again with
     * the captcha key and point; closed -> nothing; too many refreshes -> a message.
     */
    public static void onCaptchaResult(WKLoginActivity activity, String account, CaptchaSliderView view,
                                       CaptchaSliderView.CaptchaResult result) {
        // An answer with no result or no status is ignored, and the dialog stays as it is.
        if (result == null || result.status == null) {
            return;
        }
        // Status -2 keeps the dialog open so the user can keep trying. Every other status closes
        // it.
        if (activity.captchaDialog != null && result.status != -2) {
            activity.captchaDialog.dismiss();
        }
        // The point is stored as x, a comma, then y. For example, x 120 and y 45 give "120,45".
        // login() then reads the fields again and sends this solution with them.
        if (result.status == 0 && result.data != null && result.data.point != null) {
            activity.captchaKey = result.data.key;
            activity.captchaPoint = result.data.point.x + "," + result.data.point.y;
            activity.login();
        } else if (result.status == -2) {
            // Any other status, such as a closed dialog, only closes the dialog and shows nothing.
            activity.showToast(activity.getString(R.string.captcha_refresh_too_many_times));
        }
    }

    /**
     * These four static accessors all return the same binding, for code outside this class.
     */
    public static ActLoginLayoutBinding bindingForLocation(WKLoginActivity activity) {
        return activity.wkVBinding;
    }

    public static ActLoginLayoutBinding bindingForHeight(WKLoginActivity activity) {
        return activity.wkVBinding;
    }

    public static ActLoginLayoutBinding bindingForScroll(WKLoginActivity activity) {
        return activity.wkVBinding;
    }

    public static ActLoginLayoutBinding bindingForScrollReset(WKLoginActivity activity) {
        return activity.wkVBinding;
    }
}
