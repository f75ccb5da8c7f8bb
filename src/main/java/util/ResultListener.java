package util;

import android.util.Log;

import app.net.RequestCallback;

/** Request callback whose handling is selected by kind; 13: result of a message edit (a failure is logged). */
public final class ResultListener implements RequestCallback {
    public final int kind;

    public ResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.w("ResultListener", code + " " + msg);
    }
}
