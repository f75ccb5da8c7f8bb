/*
 * Wraps a lazily built, non-cancelable dialog holding a spinner and an optional message on a
 * rounded translucent dark panel. show builds the dialog on first use and shows it unless already
 * visible, while dismiss does nothing and isShow returns false before that. setMessage can come
 * before or after building: the text is kept in a field and applied once the view exists.
 */
package com.chat.base.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading popup of the base activity: a small dialog with a spinner and a message, shown while work runs.
 * {@code q()} / {@code d()} are the show / dismiss names some callers use.
 */
public class LoadingPopup {
    private final Context context;
    private Dialog dialog;
    private TextView messageView;
    private CharSequence message;

    public LoadingPopup(Context context) {
        this.context = context;
    }

    private void build() {
        // Building once reuses the same dialog and message view across show calls.
        if (dialog != null) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it; only dismiss does.
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = dp(20);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(10));
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(40), dp(40)));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(10);
        layout.addView(messageView, lp);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded panel visible instead of the
            // dialog's default frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Applies a message set before the dialog existed.
        applyMessage();
    }

    private void applyMessage() {
        if (messageView != null) {
            messageView.setText(message);
            // A null or empty message hides the text, leaving just the spinner.
            messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        }
    }

    private int dp(float value) {
        // E.g. on a density 2.0 screen, dp(20) gives 40 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        applyMessage();
    }

    public void show() {
        // A finishing activity's window can no longer host a dialog, so showing is skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        build();
        // Avoids a second show on an already visible dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void q() {
        show();
    }

    public void d() {
        dismiss();
    }
}
