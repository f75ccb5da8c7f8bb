package com.chat.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import com.chat.login.service.LoginApi;
import com.chat.uikit.TabActivity;
import com.lorvevan.wukongim.WKIM;

import java.util.HashMap;
import java.util.Map;

import app.net.RequestCallback;
import app.session.SessionHolder;

/**
 * Login form: account and password. On success the user info (token, uid, RSA key) is kept and the app opens the
 * profile form (no name yet) or the home screen. The form scrolls so its bottom stays above the keyboard.
 */
public class WKLoginActivity extends WKBaseActivity<ActLoginLayoutBinding> {
    private final WKBaseModel model = new WKBaseModel();

    @Override
    protected ActLoginLayoutBinding getViewBinding() {
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(24);
        form.setPadding(pad, dp(72), pad, pad);
        scrollView.addView(form, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(this);
        titleTv.setText(getString(R.string.login_title, getString(R.string.app_name)));
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        form.addView(titleTv);

        TextView idTv = new TextView(this);
        BootInfo bootInfo = AppConfig.getBootInfo();
        idTv.setText(bootInfo == null || TextUtils.isEmpty(bootInfo.getId()) ? ""
                : getString(R.string.chat_login_server_id, bootInfo.getId()));
        idTv.setTextColor(Color.parseColor("#FF999999"));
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
        registerTv.setOnClickListener(v -> startActivity(new Intent(this, WKRegisterActivity.class)));
        links.addView(registerTv);
        TextView resetTv = new TextView(this);
        resetTv.setText(R.string.chat_reset_title);
        resetTv.setTextColor(Color.parseColor("#FF1E88E5"));
        resetTv.setPadding(dp(16), dp(16), 0, dp(16));
        resetTv.setOnClickListener(v -> startActivity(new Intent(this, WKResetLoginPwdActivity.class)));
        links.addView(resetTv);
        form.addView(links);
        return new ActLoginLayoutBinding(scrollView, nameEt, pwdEt, loginBtn, errorTv, loginBtn);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void initListener() {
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
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> keepFormAboveKeyboard(root));
    }

    /** Scrolls the form so that its bottom view stays above the soft keyboard. */
    private void keepFormAboveKeyboard(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int keyboardHeight = view.getRootView().getHeight() - rect.bottom;
        if (keyboardHeight > dp(100)) {
            int[] location = new int[2];
            bindingForLocation(this).bottomView.getLocationOnScreen(location);
            int viewBottom = bindingForHeight(this).bottomView.getHeight() + location[1];
            if (viewBottom > rect.bottom) {
                bindingForScroll(this).scrollView.smoothScrollBy(0, dp(16) + viewBottom - rect.bottom);
            }
        } else {
            bindingForScrollReset(this).scrollView.smoothScrollTo(0, 0);
        }
    }

    /** Captcha key and point of the last solved slider captcha (sent with the next login). */
    public String captchaKey;
    public String captchaPoint;

    void login() {
        String account = wkVBinding.nameEt.getText().toString().trim();
        String password = wkVBinding.pwdEt.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(wkVBinding.pwdEt.getWindowToken(), 0);
        }
        wkVBinding.errorTv.setVisibility(View.GONE);
        loadingPopup.setMessage(getString(R.string.logging_in));
        loadingPopup.show();
        Map<String, Object> device = new HashMap<>();
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        device.put("device_id", deviceId == null ? "" : deviceId);
        device.put("device_name", Build.MANUFACTURER == null ? "" : Build.MANUFACTURER);
        device.put("device_model", Build.MODEL == null ? "" : Build.MODEL);
        Map<String, Object> body = new HashMap<>();
        body.put("username", account);
        body.put("password", password);
        body.put("flag", 0);
        body.put("device", device);
        if (!TextUtils.isEmpty(captchaKey)) {
            body.put("captcha_key", captchaKey);
            body.put("captcha_point", captchaPoint);
            captchaKey = null;
            captchaPoint = null;
        }
        model.request(WKBaseModel.createService(LoginApi.class).login(body), new RequestCallback() {
            @Override
            public void onResult(int code, String msg) {
                loadingPopup.dismiss();
                wkVBinding.errorTv.setText(TextUtils.isEmpty(msg) ? getString(R.string.login_error_retry) : msg);
                wkVBinding.errorTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Object result) {
                loadingPopup.dismiss();
                onLoginSuccess((UserInfoEntity) result, account);
            }
        });
    }

    /** Keeps the logged-in user and opens the next screen. */
    public void onLoginSuccess(UserInfoEntity info, String account) {
        if (info == null || TextUtils.isEmpty(info.token)) {
            wkVBinding.errorTv.setText(R.string.login_error_retry);
            wkVBinding.errorTv.setVisibility(View.VISIBLE);
            return;
        }
        finishLogin(this, info, account);
    }

    /**
     * A login (or register) succeeded: the user info with its token is kept, the RSA key goes to the IM command
     * manager, the session key is id-loginStr, and the profile form (no name yet) or the home screen opens.
     */
    public static void finishLogin(Activity activity, UserInfoEntity info, String account) {
        if (info == null || TextUtils.isEmpty(info.token)) {
            activity.runOnUiThread(() -> android.widget.Toast.makeText(activity, R.string.login_error_retry,
                    android.widget.Toast.LENGTH_SHORT).show());
            return;
        }
        if (TextUtils.isEmpty(info.loginStr)) {
            info.loginStr = account;
        }
        AppConfig.saveUserInfo(info);
        WKIM.getInstance().getCmdManager().setRsaPublicKey(info.rsa_public_key);
        BootInfo bootInfo = AppConfig.getBootInfo();
        if (bootInfo != null) {
            SessionHolder.getInstance().key = (bootInfo.getId() == null ? "" : bootInfo.getId()) + "-" + info.loginStr;
        }
        Intent intent;
        if (TextUtils.isEmpty(info.name)) {
            intent = new Intent(activity, PerfectUserInfoActivity.class);
        } else {
            intent = new Intent(activity, TabActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Answer of the slider captcha a login asked for (payload: the account): solved -> the login is sent again with
     * the captcha key and point; closed -> nothing; too many refreshes -> a message.
     */
    public static void onCaptchaResult(WKLoginActivity activity, String account, CaptchaSliderView view,
                                       CaptchaSliderView.CaptchaResult result) {
        if (result == null || result.status == null) {
            return;
        }
        if (result.status == 0 && result.data != null && result.data.point != null) {
            activity.captchaKey = result.data.key;
            activity.captchaPoint = result.data.point.x + "," + result.data.point.y;
            activity.login();
        } else if (result.status == -2) {
            activity.showToast(activity.getString(R.string.captcha_refresh_too_many_times));
        }
    }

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
