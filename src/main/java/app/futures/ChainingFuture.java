/*
 * Chains an async step after an input future: run reads the input's value, applies the function,
 * and completes with the function's result. If that result is itself a future, it completes with
 * that future's outcome instead. Every outcome goes through complete, which records the value,
 * failure or cancellation at most once, releases waiters on the latch, tells the inherited
 * completer, and then runs the pending listeners on their executors.
 */
package app.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that applies an async function to the value of an input future once the input is done. */
public final class ChainingFuture extends FutureChain implements Runnable, ListenableFuture {
    public AsyncFunction function;
    public ListenableFuture inputFuture;

    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * listeners and executors are parallel lists: entry i of one belongs with entry i of the
     * other, and complete pairs them by index.
     */
    private final List<Runnable[]> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private Object value;
    private Throwable failure;
    private boolean cancelled;

    public ChainingFuture(AsyncFunction function, ListenableFuture inputFuture) {
        this.function = function;
        this.inputFuture = inputFuture;
    }

    @Override
    public void run() {
        ListenableFuture input = this.inputFuture;
        // The input is null once run has finished, and the future is done if it was cancelled, so
        // a repeated or late run does nothing.
        if (input == null || isDone()) {
            return;
        }
        try {
            Object result = function.apply(Futures.getUninterruptibly(input));
            if (result instanceof Future) {
                Future output = (Future) result;
                // finish reads the output future and maps its value, failure or cancellation onto
                // complete in the same way the outer catch blocks do.
                Runnable finish = () -> {
                    try {
                        complete(Futures.getUninterruptibly(output), null, false);
                    } catch (ExecutionException e) {
                        complete(null, e.getCause(), false);
                    } catch (CancellationException e) {
                        complete(null, null, true);
                    } catch (Throwable t) {
                        complete(null, t, false);
                    }
                };
                // The direct executor makes finish run on whichever thread completes the output.
                if (output instanceof ListenableFuture) {
                    ((ListenableFuture) output).addListener(finish, Runnable::run);
                } else if (output instanceof com.google.common.util.concurrent.ListenableFuture) {
                    ((com.google.common.util.concurrent.ListenableFuture) output).addListener(finish, Runnable::run);
                } else {
                    // A plain Future cannot report when it is done, so it is read at once on this
                    // thread.
                    finish.run();
                }
            } else {
                complete(result, null, false);
            }
        } catch (ExecutionException e) {
            // The wrapper is dropped and its cause is stored, so get wraps the failure only once.
            complete(null, e.getCause(), false);
        } catch (CancellationException e) {
            complete(null, null, true);
        } catch (Throwable t) {
            complete(null, t, false);
        } finally {
            // Dropping the input releases it and keeps cancel from forwarding to an input that has
            // already been consumed.
            this.inputFuture = null;
        }
    }

    private void complete(Object value, Throwable failure, boolean cancelled) {
        List<Runnable[]> toRun;
        List<Executor> toUse;
        synchronized (this) {
            // The first completion wins; a later cancel or a late output result is ignored.
            if (done.getCount() == 0) {
                return;
            }
            this.value = value;
            this.failure = failure;
            this.cancelled = cancelled;
            done.countDown();
            // Listeners are copied and cleared under the lock but run outside it, so a listener
            // that calls back into this future does not run while holding the monitor.
            toRun = new ArrayList<>(listeners);
            toUse = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
        }
        if (completer != null) {
            // A failure takes precedence over the cancelled flag, and cancellation reaches the
            // completer as a new CancellationException.
            if (failure != null) {
                completer.b(failure);
            } else if (!cancelled) {
                completer.a(value);
            } else {
                completer.b(new CancellationException());
            }
        }
        for (int i = 0; i < toRun.size(); i++) {
            toUse.get(i).execute(toRun.get(i)[0]);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // Registration and complete share the lock, so a listener is either queued before
            // completion or run directly afterwards, never lost.
            if (done.getCount() != 0) {
                listeners.add(new Runnable[]{listener});
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        ListenableFuture input = this.inputFuture;
        // Cancellation is passed to the input only while run has not yet consumed it.
        if (input != null) {
            input.cancel(mayInterruptIfRunning);
        }
        complete(null, null, true);
        return true;
    }

    @Override
    public boolean isCancelled() {
        return isDone() && cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        // Cancellation is checked first, so a cancelled future throws CancellationException even
        // if no failure was stored.
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
