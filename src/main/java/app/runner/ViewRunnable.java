package app.runner;

import android.view.View;

import app.adapter.OnlineStateAdapter;
import app.media.ToastHelper;

import floathelper.BaseFloatHelper;

import safe.imcaqfe2.xrb64ls6pt.MainActivity;

/**
 * A runnable posted to a view or handler; {@link #kind} selects what it does with {@link #target}:
 * 23 continues the launch (MainActivity's agreement check), 22 applies a floating window's layout, 12 refreshes the
 * online-state list, 13 tells that the web page may not be reopened in the window; the other kinds do nothing.
 */
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23: {
                MainActivity activity = (MainActivity) target;
                if (!activity.isFinishing()) {
                    activity.checkAgreement();
                }
                return;
            }
            case 22:
                ((BaseFloatHelper) target).updateLayout();
                return;
            case 12:
                ((OnlineStateAdapter) target).redraw.run();
                return;
            case 13: {
                View view = (View) target;
                ToastHelper.instance.show(view.getContext().getString(com.chat.base.R.string.window_max_retry));
                return;
            }
            default:
        }
    }
}
