package androidx.work;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Stand-in for androidx.work.OneTimeWorkRequest: one run of a worker class after an initial delay. */
public final class OneTimeWorkRequest {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends ListenableWorker> workerClass;
    public final long initialDelayMillis;
    public final Constraints constraints;

    OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass, long initialDelayMillis, Constraints constraints) {
        this.workerClass = workerClass;
        this.initialDelayMillis = initialDelayMillis;
        this.constraints = constraints;
    }

    /** Builds a request. */
    public static final class Builder {
        /**
         * This builder takes only a delay and constraints; the library's builder also takes input
         * data, tags and backoff.
         */
        private final Class<? extends ListenableWorker> workerClass;
        private long initialDelayMillis;
        private Constraints constraints = new Constraints.Builder().build();

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            this.initialDelayMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, initialDelayMillis, constraints);
        }
    }
}
