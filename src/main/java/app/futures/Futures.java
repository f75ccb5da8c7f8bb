/*
 * Static helpers around listenable futures that read finished results, build or wrap futures, and
 * wire one future's outcome into another. The wiring is done by attaching listeners. A
 * SwitchRunnable of kind 0 feeds a completer through an error handler, and a ChainingFuture
 * listens to its input directly. Reads block through getUninterruptibly, which keeps waiting
 * through interrupts.
 */
package app.futures;

import androidx.camera.core.impl.j0_2;
import androidx.core.util.Preconditions$zzc;

import app.futures.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.adapter.FutureAdapters;
import app.exec.ExecutorProvider;
import app.relay.RelayTask;

public abstract class Futures {

    public static Object getDone(ListenableFuture listenableFuture) throws ExecutionException {
        boolean isDone = listenableFuture.isDone();
        StringBuilder sb = new StringBuilder(Preconditions$zzc.b(""));
        sb.append(listenableFuture);
        // The done flag and a message naming the future are passed to e.f before any read. The
        // read itself still goes through getUninterruptibly.
        androidx.core.util.e.f(sb.toString(), isDone);
        return getUninterruptibly(listenableFuture);
    }

    /**
     * Keeps calling get until it returns, or until it throws something other than
     * InterruptedException. An interrupt is only remembered, and the thread's interrupt flag is
     * set again just before returning or rethrowing. For example, one interrupt during the wait
     * followed by a value returns that value with the flag set.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable t) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // Rethrown unchanged. Besides the interrupt already handled, get can only throw
                // ExecutionException or an unchecked throwable here.
                throw t;
            }
        }
    }

    public static ImmediateFuture immediateFuture(Object obj) {
        // A null value always maps to the shared NULL_FUTURE, so no new object is made.
        if (obj == null) {
            return ImmediateFuture.NULL_FUTURE;
        }
        return new ImmediateFuture(obj, 0);
    }

    public static ListenableFuture wrapFuture(ListenableFuture listenableFuture) {
        Objects.requireNonNull(listenableFuture);
        // An already-done future is returned as is; only a pending one is wrapped.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        return FutureAdapters.getFuture(
                new ResolverAdapter(listenableFuture, 1)
        );
    }

    public static void propagateCompletion(boolean propagateCancellation, ListenableFuture listenableFuture,
            androidx.concurrent.futures.h_2 completer,
            androidx.camera.core.impl.utils.executor.a_2 executor) {
        Objects.requireNonNull(listenableFuture);
        Objects.requireNonNull(completer);
        Objects.requireNonNull(executor);
        // The callback is a j0_2 over the completer. SwitchRunnable kind 0 reads the finished
        // future on the given executor and routes its value or failure to that callback.
        j0_2 callback =
                new j0_2(completer, 1);
        listenableFuture.addListener(
                new SwitchRunnable(
                        0, listenableFuture, callback
                ),
                executor
        );
        // Cancellation is forwarded only when asked and only if completer.c is non-null. In that
        // case a RelayTask over the input is registered on c with the direct executor.
        if (propagateCancellation) {
            RelayTask relay = new RelayTask(listenableFuture, 1);
            androidx.camera.core.impl.utils.executor.a_2 direct = ExecutorProvider.direct();
            androidx.concurrent.futures.g_2 cancellationFuture = completer.c;
            if (cancellationFuture != null) {
                cancellationFuture.b(relay, direct);
            }
        }
    }

    public static ChainingFuture transform(ListenableFuture listenableFuture, AsyncFunction function, Executor executor) {
        // The returned ChainingFuture is registered as the input's own listener on the given
        // executor and is returned without waiting.
        ChainingFuture future = new ChainingFuture(function, listenableFuture);
        listenableFuture.addListener(future, executor);
        return future;
    }
}
