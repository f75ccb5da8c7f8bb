/*
 * Exposes a ThreadPoolExecutor through the ExecutorService interface by forwarding every call
 * unchanged to the pool given at construction. Lifecycle, submission, bulk invocation and toString
 * therefore behave exactly as the pool's own methods. Apart from that pool, the only state is two
 * static fields, so shutting down through this wrapper or through the pool directly changes the
 * same state.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TrackedExecutorService implements ExecutorService {
    /**
     * Ten seconds in milliseconds, computed once in the static initializer (10 * 1000 = 10000).
     */
    public static final long keepAliveMillis;
    /**
     * Volatile, so a write from one thread is visible to reads on other threads without locking.
     */
    public static volatile int instanceCount;
    public final ThreadPoolExecutor executor;

    /**
     * The pool is stored as given and not checked, so a null argument surfaces as a
     * NullPointerException on the first forwarded call.
     */
    public TrackedExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return this.executor.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.awaitTermination(l, timeUnit);
    }

    @Override
    public final <T> Future<T> submit(Callable<T> callable) {
        return this.executor.submit(callable);
    }

    @Override
    public final <T> Future<T> submit(Runnable runnable, T result) {
        return this.executor.submit(runnable, result);
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> arg) throws InterruptedException {
        return this.executor.invokeAll(arg);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> arg, long l, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.invokeAll(arg, l, timeUnit);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> arg) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(arg);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> arg, long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(arg, l, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final String toString() {

        // Shows the pool's own description, with its state and counts, rather than this wrapper's
        // identity.
        return this.executor.toString();
    }

    static {
        keepAliveMillis = TimeUnit.SECONDS.toMillis(10L);
    }
}
