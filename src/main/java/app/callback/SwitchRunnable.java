package app.callback;

/** Camera capture step submitted by ActionDispatcher (kinds 0 and 2); a library internal with no app job. */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object config;
    public final java.util.Map<?, ?> options;
    public final androidx.concurrent.futures.h_2 completer;

    public SwitchRunnable(int kind, Object target, Object config, java.util.Map<?, ?> options,
            androidx.concurrent.futures.h_2 completer) {
        this.kind = kind;
        this.target = target;
        this.config = config;
        this.options = options;
        this.completer = completer;
    }

    @Override
    public void run() {
    }
}
