package responses;

import app.net.RequestCallback;

/** Callback of a settings request; the action it was made for is kept as the target. */
public final class ResponseAdapter implements RequestCallback {
    public final Object target;
    public final int kind;

    public ResponseAdapter(Object target, int kind) {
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
