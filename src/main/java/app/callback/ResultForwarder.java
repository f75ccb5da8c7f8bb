package app.callback;

/** Hands a surface request's result to the completer waiting for it ({@code kind} says which result). */
public final class ResultForwarder {
    public final Object completer;
    public final int kind;
    public Object result;

    public ResultForwarder(Object completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    /** The result arrived. */
    public void accept(Object result) {
        this.result = result;
    }
}
