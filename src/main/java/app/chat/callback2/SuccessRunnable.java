/*
 * Reports success to a ResultCallback when run, calling onResult with 200 and an empty message.
 * Both type branches do the same thing, so type does not change the outcome.
 */
package app.chat.callback2;

import app.net.ResultCallback;

public final class SuccessRunnable implements Runnable {
    public final int type;
    public final ResultCallback callback;

    public SuccessRunnable(ResultCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.onResult(200, "");
                return;
            default:
                this.callback.onResult(200, "");
                return;
        }
    }
}
