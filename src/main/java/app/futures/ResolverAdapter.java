package app.futures;

import androidx.concurrent.futures.h_2;
import androidx.concurrent.futures.i_2;

import app.exec.ExecutorProvider;

/** Resolver that completes its completer from another future (kind 1: value, failure and cancellation). */
public final class ResolverAdapter implements i_2 {
    public final Object source;
    public final int kind;

    public ResolverAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object n(h_2 completer) {
        ListenableFuture future = (ListenableFuture) source;
        Futures.propagateCompletion(true, future, completer, ExecutorProvider.direct());
        return "wrapped:" + future;
    }
}
