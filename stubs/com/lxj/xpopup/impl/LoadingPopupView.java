package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/** Stand-in for XPopup's LoadingPopupView: a spinner with an optional title on a dark rounded card. */
public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner, ProgressBar
    }

    /** Custom layout id (0: the built-in spinner card). */
    public int s;
    /** Spinner style. */
    public Style u = Style.Spinner;
    /** Whether the title is shown. */
    public boolean y = true;
    /** Title text. */
    public CharSequence z;

    private TextView titleView;
    private ProgressBar progressBar;

    public LoadingPopupView(Context context) {
        super(context);
    }

    public LoadingPopupView(Context context, int layoutId) {
        super(context);
        this.s = layoutId;
    }

    @Override
    public int getImplLayoutId() {
        return s;
    }

    /** Applies the card background (XPopup's theme step). */
    public void s() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CF000000"));
        bg.setCornerRadius(dp(15));
        contentFrame.setBackground(bg);
    }

    /** Puts the title and style into the views (XPopup's setup step). */
    public void w() {
        if (titleView == null) {
            return;
        }
        if (y && !TextUtils.isEmpty(z)) {
            titleView.setText(z);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The style u is ignored here and the spinner shows for both styles, while XPopup switches
        // its loading view by style.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void m() {
        // With a custom layout this stub looks up no views, so w() never applies the title;
        // XPopup's LoadingPopupView still finds its title in the bound layout.
        if (s != 0) {
            return;
        }
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int pad = (int) dp(20);
        card.setPadding(pad, pad, pad, pad);
        card.setMinimumWidth((int) dp(110));
        progressBar = new ProgressBar(getContext());
        card.addView(progressBar, new LinearLayout.LayoutParams((int) dp(36), (int) dp(36)));
        titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) dp(10);
        card.addView(titleView, lp);
        contentFrame.addView(card);
        s();
        w();
    }

    @Override
    protected boolean dismissOnTouchOutside() {
        return false;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
