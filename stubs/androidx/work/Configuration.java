package androidx.work;

import androidx.work.impl.c_2;

/** Stand-in for androidx.work.Configuration: runnableScheduler posts delayed work. */
public final class Configuration {
    public final c_2 runnableScheduler;

    public Configuration(c_2 runnableScheduler) {
        this.runnableScheduler = runnableScheduler;
    }
}
