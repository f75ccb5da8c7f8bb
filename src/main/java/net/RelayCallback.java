package net;

import app.net.RequestCallback;

/** Request callback that passes the answer on to a relay target. */
public final class RelayCallback implements RequestCallback {
    public final Object target;
    public final int kind;

    public RelayCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onResult(int code, String msg) {
    }
}
