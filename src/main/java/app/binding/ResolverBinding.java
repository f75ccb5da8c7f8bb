package app.binding;

import app.futures.CombinedFuture;

/** Resolver of a combined future: keeps the completer on the combined future (kind 9). */
public final class ResolverBinding implements androidx.concurrent.futures.i_2 {
    public final Object target;
    public final int kind;

    public ResolverBinding(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object n(androidx.concurrent.futures.h_2 completer) {
        CombinedFuture combined = (CombinedFuture) target;
        combined.completer = completer;
        return "ListFuture[" + combined + "]";
    }
}
