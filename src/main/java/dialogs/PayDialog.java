/*
 * Builds the pay dialog entirely in code as one vertical layout: a title, a remark row that is
 * hidden when empty, a masked numeric password field capped at six digits, and a "forgot password"
 * link. Each edit of the field goes through onInput, which waits for six characters, then
 * dismisses the dialog and hands the text to the listener. The link also dismisses before calling
 * onModifyPassword. Because every one of these closes goes through dismiss(), the listener's
 * onDismiss also hears them, as well as closes from a touch outside.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import envelope.PayPasswordListener;

/**
 * The group send's pay dialog: shows the envelope kind and greeting and takes the six-digit pay password. A full
 * password goes to the listener; "forgot password" opens the pay password screen through it.
 */
public final class PayDialog extends Dialog {
    /**
     * The same length limits input through the LengthFilter and sets the threshold checked in
     * onInput, so changing it changes both.
     */
    public static final int PASSWORD_LENGTH = 6;

    public final PayPasswordListener listener;
    public final EditText passwordEdit;
    public final TextView titleView;
    public final TextView remarkView;
    public final TextView forgetView;
    /**
     * Set once in onInput and never reset, so the password reaches the listener at most once per
     * dialog.
     */
    private boolean delivered;

    public PayDialog(Context context, String title, String remark, PayPasswordListener listener) {
        super(context);
        this.listener = listener;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 20);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(context.getColor(com.chat.base.R.color.white));

        titleView = new TextView(context);
        titleView.setText(title == null ? "" : title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(context.getColor(com.chat.base.R.color.black));
        layout.addView(titleView, wrap());

        remarkView = new TextView(context);
        remarkView.setText(remark == null ? "" : remark);
        remarkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A null or empty remark is GONE, so it takes no space in the layout.
        remarkView.setVisibility(TextUtils.isEmpty(remark) ? TextView.GONE : TextView.VISIBLE);
        layout.addView(remarkView, wrap());

        passwordEdit = new EditText(context);
        // Number class with the password variation gives a digit keyboard and masked characters.
        passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        passwordEdit.setGravity(Gravity.CENTER);
        passwordEdit.setMinEms(8);
        passwordEdit.setHint(com.chat.redenvelop.R.string.pay_pwd);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInput(s.toString());
            }
        });
        layout.addView(passwordEdit, wrap());

        forgetView = new TextView(context);
        forgetView.setText(com.chat.redenvelop.R.string.modify_pay_pwd);
        forgetView.setTextColor(Color.rgb(0x3c, 0x7b, 0xe6));
        forgetView.setPadding(0, dp(context, 12), 0, 0);
        forgetView.setOnClickListener(v -> {
            // The dialog closes first, so onDismiss also reaches the listener for this path.
            dismiss();
            if (this.listener != null) {
                this.listener.onModifyPassword();
            }
        });
        layout.addView(forgetView, wrap());
        setContentView(layout);
        // A touch outside cancels and dismisses without a password; the listener learns of it only
        // through onDismiss.
        setCanceledOnTouchOutside(true);
        setOnDismissListener(d -> {
            if (this.listener != null) {
                this.listener.onDismiss();
            }
        });
    }

    /** Shows the pay dialog; the password or the "forgot password" choice goes to the listener. */
    public static PayDialog show(Context context, String title, String remark, PayPasswordListener listener) {
        PayDialog dialog = new PayDialog(context, title, remark, listener);
        dialog.show();
        return dialog;
    }

    /** Hands a complete password to the listener once. */
    public void onInput(String text) {
        // For example, "12345" (5 chars) returns here, while "123456" goes on; the filter keeps
        // the text from ever exceeding six.
        if (delivered || text == null || text.length() < PASSWORD_LENGTH) {
            return;
        }
        // The flag is set before dismiss and the callback, so any onInput call made during them
        // returns early.
        delivered = true;
        dismiss();
        if (listener != null) {
            listener.onPasswordEntered(text);
        }
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels with rounding, e.g. 20 dp at density 2.75 is 55 + 0.5 = 55.5,
        // which truncates to 55.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
