/*
 * Creates threads numbered by a counter of their own, with the name format chosen by the kind
 * given at construction: kind 0 passes a prefix from Preconditions$zzc.b plus the count to the
 * Thread constructor, kind 1 sets that same pattern after construction, and any other kind uses
 * the bare count.
 */
package app.sticker;

import androidx.core.util.Preconditions$zzc;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Shared by every thread this factory makes; getAndIncrement keeps the numbers distinct when
     * newThread is called from several threads at once.
     */
    public final AtomicInteger threadCounter;
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                threadCounter = new AtomicInteger(0);
                break;
            case 2:
                threadCounter = new AtomicInteger(0);
                break;
            default:
                // Kinds other than 1 and 2 start at 1, so a kind-0 factory suffixes its first
                // thread with 1.
                threadCounter = new AtomicInteger(1);
                break;
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (kind) {
            case 0:
                return new Thread(r, Preconditions$zzc.b("") + threadCounter.getAndIncrement());
            case 1:
                Thread downloadThread = new Thread(r);
                Locale locale = Locale.US;
                int index = threadCounter.getAndIncrement();
                downloadThread.setName(Preconditions$zzc.b("") + index);
                return downloadThread;
            default:
                Thread thread = new Thread(r);
                thread.setName("" + threadCounter.getAndIncrement());
                return thread;
        }
    }

}
