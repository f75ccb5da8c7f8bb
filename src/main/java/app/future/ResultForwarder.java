package app.future;

/** Forwards a finished future's result to a completer (plain on this host). */
public final class ResultForwarder implements Runnable {
    public final int kind;
    public final Object source;
    public final Object completer;

    public ResultForwarder(int kind, Object source, Object completer) {
        this.kind = kind;
        this.source = source;
        this.completer = completer;
    }

    public ResultForwarder(Object completer, int kind) {
        this(kind, null, completer);
    }

    @Override
    public void run() {
    }
}
