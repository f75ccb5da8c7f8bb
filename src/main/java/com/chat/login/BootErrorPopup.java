package com.chat.login;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import app.popup.PopupConfig;

/**
 * Shown when the boot lookup fails: the error message and two buttons, retry and change the server id.
 * The caller sets {@link #message} and the inherited {@code popupConfig} before {@code show()}.
 */
public class BootErrorPopup extends CenterPopupView {
    public static final int BUTTON_RETRY = 0;
    public static final int BUTTON_CHANGE_ID = 1;

    public String message;
    private BootErrorButtonListener listener;
    private TextView messageView;

    public BootErrorPopup(Context context) {
        super(context);
    }

    public void setOnButtonClickListener(BootErrorButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_boot_error;
    }

    @Override
    public void m() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(getContext().getColor(R.color.white));
        float radius = 15f;
        if (popupConfig instanceof PopupConfig) {
            radius = ((PopupConfig) popupConfig).borderRadius;
        }
        bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                getResources().getDisplayMetrics()));
        contentFrame.setBackground(bg);
        messageView = findViewById(R.id.bootErrorMsgTv);
        messageView.setText(message);
        findViewById(R.id.bootErrorRetryBtn).setOnClickListener(v -> click(BUTTON_RETRY));
        findViewById(R.id.bootErrorChangeIdBtn).setOnClickListener(v -> click(BUTTON_CHANGE_ID));
    }

    private void click(int button) {
        d();
        if (listener != null) {
            listener.onBootErrorClick(button);
        }
    }

    @Override
    protected boolean dismissOnTouchOutside() {
        return !(popupConfig instanceof PopupConfig) || ((PopupConfig) popupConfig).dismissOnTouchOutside;
    }

    @Override
    protected boolean dismissOnBackPressed() {
        return !(popupConfig instanceof PopupConfig) || ((PopupConfig) popupConfig).dismissOnBackPressed;
    }
}
