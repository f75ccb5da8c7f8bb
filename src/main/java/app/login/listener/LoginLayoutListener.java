/*
 * Runs on each global layout pass of the watched view and casts the stored activity by mode: 0 to
 * the login screen, 1 to registration, and any other value to password reset. All three branches
 * run one routine against their own bindings. They measure the visible window frame and treat the
 * strip below it as the keyboard. Then they either scroll the form up past the bottom view or
 * return it to the top.
 */
package app.login.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.login.ui.WKResetLoginPwdActivity;
import com.luck.picture.lib.utils.DensityUtil;

/**
 * Scrolls the form so that its bottom view stays above the soft keyboard.
 */
public final class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WKBaseActivity activity;
    /**
     * Must match the activity's concrete type, since each branch casts to it and a mismatch throws
     * ClassCastException.
     */
    public final int mode;
    /**
     * Read only for its visible display frame and its root view height.
     */
    public final View view;

    public LoginLayoutListener(WKBaseActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0: {
                Rect rect = new Rect();
                View view = this.view;
                view.getWindowVisibleDisplayFrame(rect);
                // Root height minus the frame's bottom is the covered strip; e.g. a 2400 px root
                // with the frame ending at 1500 gives 900 px.
                int keyboardHeight = view.getRootView().getHeight() - rect.bottom;
                WKLoginActivity activity = (WKLoginActivity) this.activity;
                // Gaps up to 100 dp are not treated as a keyboard, so small bottom insets send the
                // form back to the top instead.
                if (keyboardHeight > DensityUtil.dip2px(activity, 100.0F)) {
                    int[] location = new int[2];
                    WKLoginActivity.bindingForLocation(activity).bottomView.getLocationOnScreen(location);
                    int top = location[1];
                    // Bottom edge of the bottom view on screen: its top on screen plus its height.
                    int viewBottom = WKLoginActivity.bindingForHeight(activity).bottomView.getHeight() + top;
                    int bottom = rect.bottom;
                    // Scrolls only when that edge lies below the visible frame.
                    if (viewBottom > bottom) {
                        // Overlap plus a 16 dp margin; e.g. an edge at 1600, a frame bottom at
                        // 1500 and 16 dp as 48 px at 3x density give a 148 px scroll.
                        int scrollBy = DensityUtil.dip2px(activity, 16.0F) + (viewBottom - bottom);
                        WKLoginActivity.bindingForScroll(activity).scrollView.smoothScrollBy(0, scrollBy);
                    }
                } else {
                    // Absolute scroll, so the form returns to its top whatever offsets were added
                    // before.
                    WKLoginActivity.bindingForScrollReset(activity).scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
            // Same routine as mode 0, using the registration screen's bindings.
            case 1: {
                Rect rect = new Rect();
                View view = this.view;
                view.getWindowVisibleDisplayFrame(rect);
                int keyboardHeight = view.getRootView().getHeight() - rect.bottom;
                WKRegisterActivity activity = (WKRegisterActivity) this.activity;
                if (keyboardHeight > DensityUtil.dip2px(activity, 100.0F)) {
                    int[] location = new int[2];
                    WKRegisterActivity.bindingForLocation(activity).bottomView.getLocationOnScreen(location);
                    int top = location[1];
                    int viewBottom = WKRegisterActivity.bindingForHeight(activity).bottomView.getHeight() + top;
                    int bottom = rect.bottom;
                    if (viewBottom > bottom) {
                        int scrollBy = DensityUtil.dip2px(activity, 16.0F) + (viewBottom - bottom);
                        WKRegisterActivity.bindingForScroll(activity).scrollView.smoothScrollBy(0, scrollBy);
                    }
                } else {
                    WKRegisterActivity.bindingForScrollReset(activity).scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
            // Same routine again for the password reset screen, reached by any mode other than 0
            // or 1.
            default: {
                Rect rect = new Rect();
                View view = this.view;
                view.getWindowVisibleDisplayFrame(rect);
                int keyboardHeight = view.getRootView().getHeight() - rect.bottom;
                WKResetLoginPwdActivity activity = (WKResetLoginPwdActivity) this.activity;
                if (keyboardHeight > DensityUtil.dip2px(activity, 100.0F)) {
                    int[] location = new int[2];
                    WKResetLoginPwdActivity.bindingForLocation(activity).bottomView.getLocationOnScreen(location);
                    int top = location[1];
                    int viewBottom = WKResetLoginPwdActivity.bindingForHeight(activity).bottomView.getHeight() + top;
                    int bottom = rect.bottom;
                    if (viewBottom > bottom) {
                        int scrollBy = DensityUtil.dip2px(activity, 16.0F) + (viewBottom - bottom);
                        WKResetLoginPwdActivity.bindingForScroll(activity).scrollView.smoothScrollBy(0, scrollBy);
                    }
                } else {
                    WKResetLoginPwdActivity.bindingForScrollReset(activity).scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
        }
    }
}
