/*
 * Schedules work items inside this process. a skips items already in workLedger and items that are
 * not ENQUEUED. For the rest it posts a delayed Runnable through DelayedWorkTracker when the start
 * time is in the future, passes unconstrained work to processor.f right away, or adds constrained
 * work to pendingWork and hands that set to constraintsController. onConstraintsMet passes items
 * whose constraints hold to processor.f, c cancels by id, stopWorkFor stops a list, and e drops a
 * matching item from pendingWork. The first call of a or c caches ProcessCheck.isAllowed and
 * registers this scheduler with processor.f once; pendingWork is changed only under lock.
 */
package app.scheduler;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.camera.core.impl.z_2;
import androidx.core.util.Preconditions$zzc;
import androidx.work.WorkInfo;
import androidx.work.impl.c_2;
import androidx.work.impl.d_2;
import androidx.work.impl.k_2;
import androidx.work.impl.m_2;
import androidx.work.impl.u_2;

import app.callback2.ParamsInfo;
import app.callback2.Params;
import app.futures.SwitchRunnable;
import app.image.ImageUtils;

import androidx.work.Configuration;
import app.work.Logger;

import constraints.ConstraintsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import process.ProcessCheck;

import top.zibin.luban.io.a_2;

import trackers.Trackers;

public final class GreedyScheduler implements k_2, ConstraintsCallback, d_2 {
    public static final String tag;

    public final Context context;
    public final u_2 processor;
    public final a_2 constraintsController;
    public final DelayedWorkTracker delayedTracker;
    /**
     * Null until the first call of a or c, then holds the ProcessCheck.isAllowed answer so later
     * calls skip the check.
     */
    public Boolean allowed;
    /**
     * Makes sure this scheduler is passed to processor.f.a only once.
     */
    public boolean registered;
    /**
     * Params waiting on constraints; changed only inside blocks synchronized on lock.
     */
    public final HashSet pendingWork;
    public final Object lock;
    public final z_2 workLedger;

    public GreedyScheduler(
        Context context,
        Configuration configuration,
        Trackers trackers,
        u_2 processor) {
        this.pendingWork = new HashSet();
        this.workLedger = new z_2(1);
        this.context = context;
        this.processor = processor;
        this.constraintsController = new a_2(trackers, this);
        // The tracker posts and cancels its delayed Runnables through
        // configuration.runnableScheduler.
        this.delayedTracker = new DelayedWorkTracker(this, configuration.runnableScheduler);
        this.lock = new Object();
    }

    /**
     * When not allowed, logs a warning and cancels nothing. Otherwise it removes the delayed
     * Runnable for this id and cancels it with removeCallbacks so it won't fire, then passes each
     * entry that workLedger.e returns for the id to processor.g. pendingWork is left as it is.
     */
    @Override
    public final void c(String workSpecId) {
        if (this.allowed == null) {
            Configuration b = this.processor.b;
            this.allowed = ProcessCheck.isAllowed(this.context, b);
        }
        if (!this.allowed) {
            Logger.get().warning(GreedyScheduler.tag, Preconditions$zzc.b(""));
            return;
        }
        if (!this.registered) {
            this.processor.f.a(this);
            this.registered = true;
        }
        Logger.get().debug(GreedyScheduler.tag, new StringBuilder(Preconditions$zzc.b("")).append(workSpecId).toString());
        DelayedWorkTracker tracker = this.delayedTracker;
        if (tracker != null) {
            Runnable runnable = (Runnable) tracker.runnables.remove(workSpecId);
            if (runnable != null)
                tracker.handler.a.removeCallbacks(runnable);
        }
        for (m_2 work : this.workLedger.e(workSpecId))
            this.processor.g(work);
    }

    /**
     * Each item is converted with ImageUtils.convertParams and looked up with workLedger.d, and
     * only non-null results reach processor.g. obj is reused for three types, so the casts must
     * match what convertParams and d return.
     */
    @Override
    public final void stopWorkFor(ArrayList workSpecIds) {
        for (Object obj : workSpecIds) {
            obj = ImageUtils.convertParams((Params) obj);
            Logger.get().debug(GreedyScheduler.tag, new StringBuilder(Preconditions$zzc.b("")).append(obj).toString());
            obj = this.workLedger.d((ParamsInfo) obj);
            if (obj != null)
                this.processor.g((m_2) obj);
        }
    }

    /**
     * workLedger.d runs outside the lock, and only pendingWork is guarded.
     */
    @Override
    public final void e(ParamsInfo workSpecId, boolean needsReschedule) {
        this.workLedger.d(workSpecId);
        synchronized (this.lock) {
            // The scan stops at the first match; without the break, continuing to iterate the
            // HashSet after remove would throw ConcurrentModificationException.
            for (Params work : (HashSet<Params>) this.pendingWork) {
                if (ImageUtils.convertParams(work).equals(workSpecId)) {
                    Logger.get().debug(GreedyScheduler.tag, Preconditions$zzc.b("") + workSpecId);
                    this.pendingWork.remove(work);
                    // The controller receives the whole remaining set after each removal.
                    this.constraintsController.A(this.pendingWork);
                    break;
                }
            }
        }
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final void a(Params... workSpecs) {
        if (this.allowed == null) {
            Configuration b = this.processor.b;
            this.allowed = ProcessCheck.isAllowed(this.context, b);
        }
        // When not allowed, only a warning is logged and none of the work is scheduled.
        if (!this.allowed)
            Logger.get().warning(GreedyScheduler.tag, Preconditions$zzc.b(""));
        else {
            if (!this.registered) {
                this.processor.f.a((d_2) this);
                this.registered = true;
            }
            HashSet params = new HashSet();
            HashSet ids = new HashSet();
            for (Params work : workSpecs) {
                ParamsInfo info = ImageUtils.convertParams(work);
                // Work already in the ledger is skipped, so passing the same item again does not
                // start or post it twice.
                if (workLedger.a(info))
                    continue;
                long startAt = work.nextRunTime();
                long currMillis = System.currentTimeMillis();
                // Only ENQUEUED work goes on; nextRunTime is read before this check but used only
                // after it.
                if (work.state != WorkInfo.State.ENQUEUED)
                    continue;
                // For a future start, any earlier Runnable for this id is removed and cancelled
                // first, so only the newest delay stays posted. The delay comes from a fresh clock
                // reading: nextRunTime 10,500 and now 8,000 post with a delay of 2,500 ms.
                if (currMillis < startAt) {
                    DelayedWorkTracker tracker = this.delayedTracker;
                    if (tracker != null) {
                        HashMap runnables = tracker.runnables;
                        Runnable previous = (Runnable) runnables.remove(work.id);
                        c_2 handler = tracker.handler;
                        if (previous != null)
                            handler.a.removeCallbacks(previous);
                        SwitchRunnable delayed = new SwitchRunnable(tracker, 5, work, false);
                        runnables.put(work.id, delayed);
                        long now = System.currentTimeMillis();
                        long diff = work.nextRunTime() - now;
                        handler.a.postDelayed((Runnable) delayed, diff);
                    }
                } else if (!work.hasConstraints()) {
                    // The ledger is checked again just before workLedger.f's result is passed to
                    // processor.f.
                    if (!this.workLedger.a(ImageUtils.convertParams(work))) {
                        Logger.get().debug(GreedyScheduler.tag, new StringBuilder(Preconditions$zzc.b("")).append(work.id).toString());
                        u_2 workProcessor = this.processor;
                        z_2 ledger = this.workLedger;
                        ledger.getClass();
                        workProcessor.f(ledger.f(ImageUtils.convertParams(work)), null);
                    }
                } else {
                    // On API 23 and later, work that requires idle is only logged; on API 24 and
                    // later, work with content URI triggers is also only logged. Everything else
                    // is collected for the constraints controller.
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if (sdkVersion >= Build.VERSION_CODES.M && work.constraints.requiresIdle)
                        Logger.get().debug(GreedyScheduler.tag, new StringBuilder(Preconditions$zzc.b("")).append(work).append(Preconditions$zzc.b("")).toString());
                    else if (sdkVersion >= Build.VERSION_CODES.N && !work.constraints.uriTriggers.isEmpty())
                        Logger.get().debug(GreedyScheduler.tag, new StringBuilder(Preconditions$zzc.b("")).append(work).append(Preconditions$zzc.b("")).toString());
                    else {
                        params.add(work);
                        ids.add(work.id);
                    }
                }
            }
            // The collected work is added and the controller updated in one step under lock, so e
            // cannot remove entries during the handover; when nothing was collected, the
            // controller is not called.
            synchronized (this.lock) {
                if (!params.isEmpty()) {
                    // The joined ids are used only in the debug message.
                    String joined = TextUtils.join("", ids);
                    Logger.get().debug(GreedyScheduler.tag, Preconditions$zzc.b("") + joined);
                    this.pendingWork.addAll(params);
                    this.constraintsController.A(this.pendingWork);
                }
            }
        }
    }

    /**
     * The list is cast to ArrayList, so any other List implementation throws ClassCastException.
     * Items already in the ledger are skipped, and pendingWork is not changed here.
     */
    @Override
    public final void onConstraintsMet(List workSpecs) {
        for (Object obj : (ArrayList) workSpecs) {
            obj = ImageUtils.convertParams((Params) obj);
            if (this.workLedger.a((ParamsInfo) obj)) continue;
            Logger.get().debug(GreedyScheduler.tag, new StringBuilder(Preconditions$zzc.b("")).append(obj).toString());
            m_2 work = this.workLedger.f((ParamsInfo) obj);
            this.processor.f(work, null);
        }
    }

    static {
        // The tag is computed once, in the static initializer.
        tag = Logger.tag("");
    }
}
