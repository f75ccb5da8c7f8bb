package android.support.v4.os;

import app.futures.CombinedFuture;
import app.futures.Futures;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Stand-in for an R8-merged runnable (obfuscated name as the app calls it). Kind 5 is the combined future's
 * per-input listener: it stores input index's value, fails or cancels the whole in fail-fast mode, and completes the
 * combined future with all values once the last input is done.
 */
public final class d_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;
    public final int d;

    public d_2(Object a, int b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (d != 5) {
            return;
        }
        CombinedFuture combined = (CombinedFuture) a;
        ArrayList results = combined.results;
        if (combined.isDone() || results == null) {
            return;
        }
        try {
            results.set(b, Futures.getUninterruptibly((Future) c));
        } catch (CancellationException e) {
            if (combined.failFast) {
                combined.cancel(false);
            }
        } catch (ExecutionException e) {
            if (combined.failFast && combined.completer != null) {
                combined.completer.b(e.getCause());
            }
        } catch (Throwable e) {
            if (combined.failFast && combined.completer != null) {
                combined.completer.b(e);
            }
        } finally {
            int remaining = combined.remaining.decrementAndGet();
            if (remaining == 0 && combined.results != null && combined.completer != null) {
                combined.completer.a(new ArrayList(combined.results));
            }
        }
    }
}
