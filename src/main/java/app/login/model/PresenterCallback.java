package app.login.model;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.net.ResultCallback;

import login.CodeResultListener;

/**
 * Result of a login-screen request for the presenter's screen: kind 5 the reset-password code was sent, kind 6 the
 * register code was sent. A screen that is a {@link CodeResultListener} gets the result; otherwise a failure's
 * message is shown.
 */
public final class PresenterCallback implements ResultCallback, CodeResultListener {
    public final LoginPresenter presenter;
    public final int kind;

    public PresenterCallback(LoginPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onCodeResult(int code, int exist, String msg) {
        Object view = presenter == null ? null : presenter.getView();
        if (view instanceof CodeResultListener) {
            ((CodeResultListener) view).onCodeResult(code, exist, msg);
        } else {
            onResult(code, msg);
        }
    }

    @Override
    public void onResult(int code, String msg) {
        Object view = presenter == null ? null : presenter.getView();
        if (view == null) {
            return;
        }
        if (view instanceof CodeResultListener) {
            ((CodeResultListener) view).onResult(code, msg);
        } else if (code != 200 && view instanceof Activity && !TextUtils.isEmpty(msg)) {
            Toast.makeText((Activity) view, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
