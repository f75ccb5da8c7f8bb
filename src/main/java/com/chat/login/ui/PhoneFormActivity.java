/*
 * Base for the phone-number forms. It builds a scrolling form in code and leaves the title, the
 * button text, the layout mode, the captcha handler and the submit action to each subclass. "Get
 * code" opens the slider captcha for the trimmed phone, and the subclass's listener takes over
 * from there. Every code-request answer passes through onCodeResult into onResult. That call
 * closes the loading popup and the captcha, then either shows the error or counts the button down
 * for a minute. Submit reaches the subclass only while formReady holds, and onDestroy stops any
 * countdown.
 */
package com.chat.login.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.views.captcha.CaptchaListener;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.R;
import com.chat.login.databinding.ActRegisterLayoutBinding;

import app.login.listener.LoginLayoutListener;
import app.login.model.LoginPresenter;
import app.net.dns.DnsResolverHelper;
import login.CodeResultListener;

/**
 * The phone forms of the login module (register, reset password): phone, verification code, password. "Get code"
 * first asks for the slider captcha; its answer (the screen's captcha listener) requests the code, whose answer comes
 * back through the presenter's callback. The form scrolls so its bottom stays above the keyboard.
 */
public abstract class PhoneFormActivity extends WKBaseActivity<ActRegisterLayoutBinding> implements CodeResultListener {
    /** Country calling code of the phone number (as typed on the API: "0086"). */
    public String areaCode = "0086";
    public LoginPresenter presenter = new LoginPresenter(this);
    /** The open captcha dialog, if any. */
    public Dialog captchaDialog;
    /** The running "Get code" countdown, if any. */
    private CountDownTimer codeTimer;

    /**
     * String resource for the form's title text.
     */
    protected abstract int titleRes();

    /**
     * String resource for the submit button's label.
     */
    protected abstract int submitRes();

    /** The screen's layout listener mode (1 register, 2 reset). */
    protected abstract int layoutMode();

    /** The captcha answer handler for the phone typed. */
    protected abstract CaptchaListener captchaListener(String phone);

    /** Submit clicked with all fields filled. */
    protected abstract void submit(String phone, String code, String password);

    @Override
    protected ActRegisterLayoutBinding getViewBinding() {
        // The view tree is built in code instead of inflated. Every view handed to the binding at
        // the end is created here.
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(getColor(R.color.white));
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // Left, right and bottom padding are 24dp. The top padding is 48dp, to leave room above
        // the title.
        int pad = dp(24);
        form.setPadding(pad, dp(48), pad, pad);
        // The form is the ScrollView's only child. It matches the width and wraps its height, so
        // it can grow taller than the screen and scroll.
        scrollView.addView(form, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleTv = new TextView(this);
        titleTv.setText(titleRes());
        titleTv.setTextColor(getColor(R.color.black));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        form.addView(titleTv);

        EditText phoneEt = field(R.string.chat_register_phone_hint, InputType.TYPE_CLASS_PHONE);
        // Each input is 52dp high. The 32dp top margin separates the phone field from the title.
        LinearLayout.LayoutParams phoneLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
        phoneLp.topMargin = dp(32);
        form.addView(phoneEt, phoneLp);

        LinearLayout codeRow = new LinearLayout(this);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        EditText codeEt = field(R.string.chat_register_code_hint, InputType.TYPE_CLASS_NUMBER);
        // A width of 0 with weight 1 gives the code field all the width left after the
        // wrap-content button.
        codeRow.addView(codeEt, new LinearLayout.LayoutParams(0, dp(52), 1f));
        Button actionBtn = new Button(this);
        actionBtn.setText(R.string.chat_register_get_code);
        // The button starts disabled and faint, and nothing in this class enables it. Subclass
        // watchers do that, for example the reset form's once a phone is typed.
        actionBtn.setEnabled(false);
        actionBtn.setAlpha(0.2f);
        codeRow.addView(actionBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(52)));
        form.addView(codeRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText pwdEt = field(R.string.chat_register_pwd_hint,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(pwdEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));

        TextView errorTv = new TextView(this);
        errorTv.setTextColor(Color.parseColor("#FFE53935"));
        // Stays hidden until showError fills it. A successful submit click hides it again.
        errorTv.setVisibility(View.GONE);
        form.addView(errorTv);

        Button submitBtn = new Button(this);
        submitBtn.setText(submitRes());
        // Stays disabled at half opacity until updateSubmit finds formReady true.
        submitBtn.setEnabled(false);
        submitBtn.setAlpha(0.5f);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
        btnLp.topMargin = dp(32);
        form.addView(submitBtn, btnLp);
        // The binding takes the views by position. submitBtn fills both the submit slot and the
        // last slot.
        return new ActRegisterLayoutBinding(scrollView, phoneEt, codeEt, actionBtn, pwdEt, submitBtn, errorTv,
                submitBtn);
    }

    /**
     * Builds a single-line EditText with the given hint and input type. It is used for all three
     * inputs, so they behave alike.
     */
    private EditText field(int hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(inputType);
        return editText;
    }

    /**
     * Converts dp to whole pixels with the screen density. For example, dp(24) at density 2.0
     * gives 48px, and at density 1.5 gives 36px.
     */
    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void initListener() {
        wkVBinding.actionBtn.setOnClickListener(v -> showCaptcha());
        wkVBinding.submitBtn.setOnClickListener(v -> {
            // formReady is checked again here, whatever state the button is in. Submit therefore
            // only receives a non-empty trimmed phone and code, plus a password of at least 6
            // characters. The password is passed untrimmed.
            if (formReady()) {
                wkVBinding.errorTv.setVisibility(View.GONE);
                submit(phone(), wkVBinding.codeEt.getText().toString().trim(), wkVBinding.pwdEt.getText().toString());
            }
        });
        View root = wkVBinding.getRoot();
        // A global layout listener fires on every layout pass, including when the keyboard opens
        // or closes. The subclass's mode selects how LoginLayoutListener reacts.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new LoginLayoutListener(this, root, layoutMode()));
    }

    protected String phone() {
        return wkVBinding.phoneEt.getText().toString().trim();
    }

    /**
     * Phone and code are checked after trimming, but the password length is not. For example,
     * "12345 " counts as 6 characters and passes.
     */
    protected boolean formReady() {
        return !TextUtils.isEmpty(phone()) && !TextUtils.isEmpty(wkVBinding.codeEt.getText().toString().trim())
                && wkVBinding.pwdEt.getText().length() >= 6;
    }

    /** Enables the submit button once every field is filled. */
    protected void updateSubmit() {
        // Subclass text watchers call this after each edit, so the button follows the fields as
        // they change.
        boolean ready = formReady();
        wkVBinding.submitBtn.setEnabled(ready);
        wkVBinding.submitBtn.setAlpha(ready ? 1f : 0.5f);
    }

    /** Opens the slider captcha for the phone typed. */
    public void showCaptcha() {
        String phone = phone();
        // With an empty or blank phone, the click does nothing and shows no message.
        if (!TextUtils.isEmpty(phone)) {
            // The previous dialog is passed in so it can be closed. The returned dialog replaces
            // it, which keeps one captcha open at a time.
            captchaDialog = showCaptchaDialog(this, captchaDialog, captchaListener(phone));
        }
    }

    /** Shows a slider captcha in a dialog (closing the one open before); its answer goes to the listener. */
    public static Dialog showCaptchaDialog(Activity activity, Dialog open, CaptchaListener listener) {
        // Only a dialog still showing is dismissed. A null or already-closed one is left alone.
        if (open != null && open.isShowing()) {
            open.dismiss();
        }
        CaptchaSliderView sliderView = new CaptchaSliderView(activity);
        // The source and the listener are set before reloadCaptcha, which loads the first puzzle.
        sliderView.captchaSource = DnsResolverHelper.getInstance();
        sliderView.setOnCaptchaResultListener(listener);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 320dp wide, converted the same way as dp(), and its height wraps the
        // slider.
        int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320,
                activity.getResources().getDisplayMetrics()));
        dialog.setContentView(sliderView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        sliderView.reloadCaptcha();
        return dialog;
    }

    /** The code request answered (register: through c_2 kind 10; reset: through b_2 kind 9). */
    @Override
    public void onCodeResult(int code, int exist, String msg) {
        // The exist flag is not used. Only the status and the message reach onResult.
        onResult(code, msg);
    }

    /** Sent: the captcha closes and "Get code" counts down a minute; refused: the message shows. */
    @Override
    public void onResult(int code, String msg) {
        // This runs for success and failure alike, so the loading popup and any captcha dialog
        // always close first.
        loadingPopup.dismiss();
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        // Any status other than 200 is a refusal. showError puts the server message, or the retry
        // text when it is empty, under the form.
        if (code != 200) {
            showError(msg);
            return;
        }
        showToast(getString(R.string.chat_register_code_sent));
        // The button stays disabled for the whole countdown. Only onFinish enables it again.
        wkVBinding.actionBtn.setEnabled(false);
        // 60,000 ms with a tick every 1,000 ms. onTick receives the remaining milliseconds.
        codeTimer = new CountDownTimer(60_000L, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction. For example, 59,400 ms left shows as 59.
                wkVBinding.actionBtn.setText(getString(R.string.chat_code_countdown, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                wkVBinding.actionBtn.setText(R.string.chat_register_get_code);
                wkVBinding.actionBtn.setEnabled(true);
            }
        }.start();
    }

    public void showError(String msg) {
        // A null or empty message falls back to the generic retry text.
        wkVBinding.errorTv.setText(TextUtils.isEmpty(msg) ? getString(R.string.login_error_retry) : msg);
        wkVBinding.errorTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the button after the activity is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }
}
