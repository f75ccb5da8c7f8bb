package androidx.work.impl;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for androidx.work.impl.WorkManagerImpl: runs one-time work requests in this process after their initial
 * delay, on a background thread. Unique work replaces the pending work of the same name. Work that needs a network
 * waits (re-checking each minute) until one is connected. Nothing survives the process.
 */
public final class WorkManagerImpl {
    private static final long NETWORK_RETRY_MILLIS = 60_000L;
    private static WorkManagerImpl instance;

    private final Context appContext;
    private final Configuration configuration;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final WorkerFactory workerFactory = new WorkerFactory();
    private final Map<String, ScheduledFuture<?>> uniqueWork = new HashMap<>();

    private WorkManagerImpl(Context appContext, Configuration configuration) {
        this.appContext = appContext;
        this.configuration = configuration;
    }

    public static synchronized void initialize(Context context, Configuration configuration) {
        if (instance == null) {
            instance = new WorkManagerImpl(context.getApplicationContext(), configuration);
        }
    }

    /** The instance; IllegalStateException before initialize. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.");
        }
        return instance;
    }

    /** Schedules the requests under the unique name, cancelling what was pending under it. */
    synchronized void enqueueUniqueWork(String name, ExistingWorkPolicy policy, List<? extends OneTimeWorkRequest> work) {
        // The policy argument is ignored, so pending work under this name is always cancelled and
        // replaced.
        ScheduledFuture<?> pending = uniqueWork.remove(name);
        if (pending != null) {
            pending.cancel(false);
        }
        // All requests of one name run together after the longest of their delays, not each after
        // its own.
        long delay = 0;
        for (OneTimeWorkRequest request : work) {
            delay = Math.max(delay, request.initialDelayMillis);
        }
        List<? extends OneTimeWorkRequest> requests = Collections.unmodifiableList(work);
        uniqueWork.put(name, executor.schedule(() -> runAll(name, requests), delay, TimeUnit.MILLISECONDS));
    }

    private void runAll(String name, List<? extends OneTimeWorkRequest> requests) {
        for (OneTimeWorkRequest request : requests) {
            // The network need is polled once a minute, unlike the library's constraint tracking,
            // and any active network counts.
            if (request.constraints.requiredNetworkType == NetworkType.CONNECTED && !isConnected()) {
                synchronized (this) {
                    uniqueWork.put(name, executor.schedule(() -> runAll(name, requests), NETWORK_RETRY_MILLIS,
                            TimeUnit.MILLISECONDS));
                }
                return;
            }
        }
        synchronized (this) {
            uniqueWork.remove(name);
        }
        for (OneTimeWorkRequest request : requests) {
            // Workers always get empty input data and run inline on this scheduler thread, and
            // their results are not recorded.
            WorkerParameters params = new WorkerParameters(request.id, new Data(Collections.emptyMap()), Runnable::run,
                    workerFactory);
            ListenableWorker worker = workerFactory.a(appContext, request.workerClass.getName(), params);
            if (worker != null) {
                worker.startWork();
            }
        }
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null || manager.getActiveNetwork() != null;
    }
}
