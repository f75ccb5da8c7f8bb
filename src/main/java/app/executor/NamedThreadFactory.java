/*
 * Creates threads whose work runs inside a SwitchRunnable bound to this factory, and names each
 * thread from the prefix plus a counter. The counter is an AtomicInteger, so concurrent newThread
 * calls still get distinct numbers.
 */
package app.executor;

import androidx.core.util.Preconditions$zzc;

import app.futures.SwitchRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount;
    public final NotificationChannelHelper holder;
    public final String namePrefix;
    public final ThreadPriority priority;
    public final boolean daemon;

    public NamedThreadFactory(NotificationChannelHelper holder, String namePrefix, boolean daemon) {
        // Priority is not a constructor argument, so every instance starts at DEFAULT.
        ThreadPriority defaultThreadPriority = ThreadPriority.DEFAULT;
        AtomicInteger atomicInteger = new AtomicInteger();
        this.threadCount = atomicInteger;

        this.holder = holder;
        this.namePrefix = namePrefix;
        this.priority = defaultThreadPriority;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        SwitchRunnable r = new SwitchRunnable(this, 12, runnable, false);
        // The thread runs the SwitchRunnable wrapper, not the caller's runnable directly.
        Thread wrappedThread = new WrappedThread(r);
        // Thread names carry a running number so each created thread is distinct
        wrappedThread.setName(Preconditions$zzc.b("") + namePrefix + Preconditions$zzc.b("") + threadCount.getAndIncrement());

        return wrappedThread;
    }
}
