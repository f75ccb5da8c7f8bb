package app.common;

import android.util.Log;

/** A request whose answer only gets logged ({@code kind} names the call). */
public final class RequestCallback implements app.net.RequestCallback {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.d("RequestCallback", kind + ": " + code + " " + msg);
    }
}
