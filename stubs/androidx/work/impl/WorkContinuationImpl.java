package androidx.work.impl;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import java.util.List;

/** Stand-in for androidx.work.impl.WorkContinuationImpl: unique work handed to the work manager by enqueue. */
public final class WorkContinuationImpl {
    private final WorkManagerImpl workManager;
    private final String name;
    private final ExistingWorkPolicy policy;
    private final List<? extends OneTimeWorkRequest> work;

    public WorkContinuationImpl(WorkManagerImpl workManager, String name, ExistingWorkPolicy policy,
            List<? extends OneTimeWorkRequest> work) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.work = work;
    }

    /**
     * Unlike the library, this schedules at once and gives no Operation back.
     */
    public void enqueue() {
        workManager.enqueueUniqueWork(name, policy, work);
    }
}
