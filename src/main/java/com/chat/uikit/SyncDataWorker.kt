/*
 * Background sync that keeps rescheduling itself through WorkManager. enqueueSync queues one run
 * under a unique name, five minutes out and only on a connected network. doWork waits for two
 * callbacks that share one latch, and its finally block calls enqueueSync again, so each run
 * schedules the next. getWorkManager supplies the manager and initializes a default one when none
 * exists; a null result means nothing is queued.
 */
package com.chat.uikit

import android.content.Context
import android.util.Log
import androidx.core.util.Preconditions
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import com.chat.base.common.TaskExecutor
import app.chat.util.EventManager
import app.animation2.Logger
import app.call.ConfigSyncCallback
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

open class SyncDataWorker(
    applicationContext: Context,
    params: WorkerParameters
) : Worker(applicationContext, params) {

    companion object {

        // Falls back to initializing WorkManager with a default configuration
        @JvmStatic
        fun getWorkManager(context: Context): WorkManagerImpl? {
            val tag = "SyncData"
            return try {
                // Throws IllegalStateException when WorkManager is not initialized, which sends
                // control to the fallback.
                WorkManagerImpl.getInstance(context)
            } catch (e: IllegalStateException) {
                Logger.error(tag, Preconditions.zzc.b(""))
                try {
                    val configuration = Configuration.Builder().build()
                    WorkManagerImpl.initialize(context, configuration)
                    WorkManagerImpl.getInstance(context)
                } catch (ex: Exception) {
                    Logger.error(tag, "${Preconditions.zzc.b("")}${ex.message}")
                    // A failed fallback returns null, and enqueueSync then skips queueing without
                    // an error.
                    null
                }
            }
        }

        @JvmStatic
        fun addCountDownListeners(countDownLatch: CountDownLatch) {
            // Both callbacks share the latch, so the two registrations together can bring doWork's
            // count of 2 down to zero.
            TaskExecutor.instance.addTask(ConfigSyncCallback(countDownLatch))
            EventManager.instance.register(ConfigSyncCallback(countDownLatch))
        }


        @JvmStatic
        fun enqueueSync(context: Context?) {
            val tag = "SyncData"
            // A null context returns at once. The application context is used so that no
            // shorter-lived context is kept.
            context ?: return
            val appContext = context.applicationContext
            val timeWindow = 5L
            val timeWindowTimeUnit = TimeUnit.MINUTES
            // REPLACE under one unique name means a new call drops any pending sync and queues
            // this one instead, so at most one waits.
            val existingWorkPolicy = ExistingWorkPolicy.REPLACE
            try {
                val workConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workRequest =
                    OneTimeWorkRequest.Builder(SyncDataWorker::class.java)
                // The earliest start is 5 minutes after enqueueing, and only on a connected
                // network. For example, a request enqueued at minute 0 runs no sooner than minute
                // 5.
                val finalWorkRequest = workRequest.setInitialDelay(timeWindow, timeWindowTimeUnit)
                    .setConstraints(workConstraints).build()
                val workManager = getWorkManager(appContext)
                if (workManager != null) {
                    // Builds the continuation directly with the unique name, policy and single
                    // request, then enqueues it.
                    WorkContinuationImpl(
                        workManager,
                        "SyncDataWorkerUnique",
                        existingWorkPolicy,
                        Collections.singletonList(finalWorkRequest)
                    ).enqueue()
                    Log.d(tag,
                        "${Preconditions.zzc.b("")}${timeWindowTimeUnit.name}${Preconditions.zzc.b("")}${existingWorkPolicy.name}")
                }
            } catch (e: Exception) {
                // Errors while building or enqueueing are logged and not rethrown, so callers,
                // including doWork's finally block, never see them.
                Logger.error(tag, "${Preconditions.zzc.b("")}${e.message}")
            }
        }
    }

    override fun doWork(): Result {
        val tag = "SyncData"
        val appContext = applicationContext
        Logger.info(tag, Preconditions.zzc.b(""))

        // With a count of 2, the wait ends only after two countDown calls on this latch.
        val latch = CountDownLatch(2)

        return try {
            addCountDownListeners(latch)
            // Blocks the worker thread for up to 30 seconds; await returns false on timeout.
            val completedInTime = latch.await(30, TimeUnit.SECONDS)
            if (!completedInTime) {
                Logger.warn(tag, Preconditions.zzc.b(""))
            }
            // A timeout still reports success; the warning logged above is its only trace.
            Result.success()
        } catch (e: InterruptedException) {
            Logger.error(tag, "${Preconditions.zzc.b("")}${e.message}")
            // Only an interrupt during the wait reports failure.
            Result.failure()
        } finally {
            // Always schedule the next run
            enqueueSync(appContext)
        }
    }
}
