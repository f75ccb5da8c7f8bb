package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

/**
 * Stand-in for XPopup's BasePopupView: the popup is a full-window FrameLayout shown in an android.app.Dialog with a
 * dimmed background. On the first show the subclass's getImplLayoutId() is inflated into a content frame placed by
 * getContentGravity(), then m() (XPopup's onCreate) runs. A touch outside the content or back dismisses the popup;
 * d() (XPopup's dismiss) closes it, and subclasses override d() to react.
 */
public class BasePopupView extends FrameLayout {
    /** XPopup's popupInfo (the popup options the caller sets). */
    public Object a;
    /** Popup options set by the app's own popups. */
    public Object popupConfig;
    /** XPopup's popupStatus. */
    public PopupStatus f = PopupStatus.Dismiss;
    /** XPopup's hasMoveUp: the popup was moved up above the soft keyboard. */
    public boolean h;

    protected final FrameLayout contentFrame;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        contentFrame = new FrameLayout(context);
        contentFrame.setClickable(true);
        addView(contentFrame, new LayoutParams(getContentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,
                getContentGravity()));
    }

    /** The layout of the popup's content; 0 when a subclass builds its content in code. */
    public int getImplLayoutId() {
        return 0;
    }

    /** XPopup's onCreate: subclasses look up and fill their views here. */
    public void m() {
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected boolean dismissOnTouchOutside() {
        return true;
    }

    protected boolean dismissOnBackPressed() {
        return true;
    }

    private void createContent() {
        if (created) {
            return;
        }
        created = true;
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, contentFrame, true);
        }
        m();
    }

    /** XPopup's show(). */
    public BasePopupView q() {
        if (f == PopupStatus.Show || f == PopupStatus.Showing) {
            return this;
        }
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return this;
        }
        f = PopupStatus.Showing;
        createContent();
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCancelable(dismissOnBackPressed());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(d -> {
                if (f != PopupStatus.Dismiss && f != PopupStatus.Dismissing) {
                    d();
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            }
        }
        dialog.show();
        f = PopupStatus.Show;
        return this;
    }

    public BasePopupView show() {
        return q();
    }

    /** XPopup's dismiss(). */
    public void d() {
        if (f == PopupStatus.Dismiss || f == PopupStatus.Dismissing) {
            return;
        }
        f = PopupStatus.Dismissing;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        f = PopupStatus.Dismiss;
    }

    public void dismiss() {
        d();
    }

    public boolean isShow() {
        return f != PopupStatus.Dismiss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside()) {
            float x = event.getX();
            float y = event.getY();
            View content = contentFrame;
            boolean inside = x >= content.getLeft() && x <= content.getRight() && y >= content.getTop()
                    && y <= content.getBottom();
            if (!inside) {
                d();
            }
        }
        return true;
    }
}
