package app.callback;

/** Cancels the given future when its consumer is cancelled. */
public final class CancelRunnable implements Runnable {
    public final androidx.concurrent.futures.k_2 future;
    public final int kind;

    public CancelRunnable(androidx.concurrent.futures.k_2 future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
