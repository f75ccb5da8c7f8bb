package androidx.work;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.c_2;

/** Stand-in for androidx.work.Configuration: runnableScheduler posts delayed work. */
public final class Configuration {
    public final c_2 runnableScheduler;

    public Configuration(c_2 runnableScheduler) {
        this.runnableScheduler = runnableScheduler;
    }

    /** Builds the default configuration. */
    public static final class Builder {
        public Configuration build() {
            return new Configuration(new c_2(new Handler(Looper.getMainLooper())));
        }
    }
}
