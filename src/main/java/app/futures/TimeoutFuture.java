/*
 * Delegates every future call to the wrapped future. At construction it schedules a task that
 * cancels the delegate with interruption if it is still not done after timeoutMillis. The
 * scheduler may be a ScheduledExecutorService or a Handler; anything else, including null, falls
 * back to a Handler on the main looper.
 */
package app.futures;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Wraps a future and cancels it when it is not done within the timeout. */
public final class TimeoutFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    public final long timeoutMillis;

    public TimeoutFuture(ListenableFuture delegate, Object scheduler, long timeoutMillis) {
        this.delegate = delegate;
        this.timeoutMillis = timeoutMillis;
        Runnable timeout = () -> {
            if (!delegate.isDone()) {
                // The timeout shows up only as the delegate's cancellation; this class throws no
                // TimeoutException of its own from get().
                delegate.cancel(true);
            }
        };
        if (scheduler instanceof ScheduledExecutorService) {
            ((ScheduledExecutorService) scheduler).schedule(timeout, timeoutMillis, TimeUnit.MILLISECONDS);
        } else if (scheduler instanceof Handler) {
            ((Handler) scheduler).postDelayed(timeout, timeoutMillis);
        } else {
            // With this fallback the timeout check runs on the main thread, so it fires late if
            // that thread is busy.
            new Handler(Looper.getMainLooper()).postDelayed(timeout, timeoutMillis);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Listeners sit on the delegate, so they also run when the timeout cancels it.
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
