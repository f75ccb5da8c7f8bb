/*
 * Runs submitted tasks on a thread pool sized from the processor count, taking queued tasks in the
 * order set by a comparator rather than in arrival order. All instances share the static thread
 * factory and comparator, but each owns its own ThreadPoolExecutor, and execute only delegates to
 * it.
 */
package app.sticker;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityTaskExecutor implements Executor {

    public static final int CORE_POOL_SIZE;
    public static final int MAXIMUM_POOL_SIZE;
    public static final NamedThreadFactory threadFactory;

    public static final PriorityComparator queueComparator;

    public final ThreadPoolExecutor executor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors the core size is 9 and the maximum is 17.
        CORE_POOL_SIZE = availableProcessors * 2 + 1;
        MAXIMUM_POOL_SIZE = availableProcessors * 4 + 1;
        new AtomicInteger(0);
        threadFactory = new NamedThreadFactory(0);
        queueComparator = new PriorityComparator(0);
    }

    public PriorityTaskExecutor() {
        // PriorityBlockingQueue is unbounded (160 is only its initial capacity), so offers never
        // fail, the pool stays at the core size, and the zero keep-alive has no threads above the
        // core to act on.
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                0,
                TimeUnit.SECONDS,
                new PriorityBlockingQueue(160, queueComparator),
                threadFactory,
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
    }

    @Override
    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
