/*
 * One Runnable type that carries a kind number plus two untyped slots, payload and argument, and
 * does an unrelated job for each kind when run. The jobs include reporting futures, finishing
 * worker futures, tracking work, draining a dispatcher, running tasks under a thread policy or
 * priority, activity calls, toasts, ending item animations, progress polling, callbacks and
 * download failure cleanup. The caller must pair the kind with the types that case casts to, or
 * run fails with ClassCastException. Kinds 8 and 20 hand this same object back to be run again.
 */
package app.futures;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import androidx.core.util.Preconditions$zzc;
import androidx.lifecycle.WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;
import androidx.work.impl.w;

import com.google.android.exoplayer2.e0_2;
import app.futures.ListenableFuture;
import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.y;

import app.callback2.ChatDispatcher;
import app.callback2.Params;
import app.constraint.TrackedWorkRegistry;
import app.dispatch.TaskDispatcher;
import app.download.DownloadFailure;
import app.download.DownloadRegistry;
import app.download.DownloadTask;
import app.executor.WorkDispatchState;
import app.font.FontRetrievalRunnable;
import app.fonts.FontRequestHolder;
import app.foreground.ForegroundNotifier;
import app.foreground.ForegroundRunnable;
import app.function.ValueConsumer;
import app.image.ImageUtils;
import app.lifecycle.RecreateHelper;
import app.lifecycle.RecreationWatcher;
import app.manager.TransferManager;
import app.player.PlayerProgressTracker;
import app.recycler.ChangeItemAnimator;
import app.chat2.ItemHolderChange;
import app.scheduler.DelayedWorkTracker;
import app.executor.NamedThreadFactory;
import app.transfer.FileTransferWorker;
import app.utils.ForegroundState;
import app.utils.LevelLogger;
import app.work.Logger;
import app.utils.WorkResult;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    /**
     * Not final because kind 8 replaces it with the next queued task.
     */
    public Object payload;
    public final Object argument;

    public SwitchRunnable(int kind, Object payload, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    public SwitchRunnable(Object argument, int kind, Object payload, boolean c) {
        this.kind = kind;
        this.argument = argument;
        this.payload = payload;
    }

    /**
     * Used by kind 10, where payload must be a WorkDispatchState and argument a Runnable. Because
     * of the finally block, scheduleNext runs under the state's lock whether the task returns or
     * throws, and a thrown exception still propagates afterwards.
     */
    private void runThenRelease() {
        try {
            ((Runnable)this.argument).run();
        } finally {
            synchronized (((WorkDispatchState)this.payload).lock) {
                WorkDispatchState state = (WorkDispatchState)this.payload;
                state.scheduleNext();
            }

        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ErrorHandler errorHandler = (ErrorHandler)this.argument;

                Object value;
                // A CancellationException is a RuntimeException, so it reaches onFailure as
                // itself. An ExecutionException is unwrapped to its cause, falling back to the
                // exception itself when the cause is null. onSuccess is called outside the try, so
                // an exception thrown by onSuccess is not turned into onFailure.
                try {
                    value = Futures.getDone((ListenableFuture<Object>)this.payload);
                } catch (ExecutionException ex) {
                    Throwable cause = ex.getCause();
                    if (cause == null)
                        errorHandler.onFailure(ex);
                    else
                        errorHandler.onFailure(cause);
                    return;
                } catch (RuntimeException ex) {
                    errorHandler.onFailure(ex);
                    return;
                } catch (Error ex) {
                    errorHandler.onFailure(ex);
                    return;
                }
                errorHandler.onSuccess(value);
                return;
            }

            case 1: {
                p_2 lifecycle = (p_2)this.payload;
                lifecycle.b(
                        (WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1)this.argument
                );
                return;
            }

            case 2: {
                String s = Preconditions$zzc.b("");
                w wrapper = (w)this.argument;
                // Nothing happens when wrapper.p.a is already an a_2. Otherwise the payload future
                // is waited on, and if that or the follow-up throws, the throwable goes to
                // wrapper.p.k instead of wrapper.p.l.
                if (!(wrapper.p.a instanceof androidx.work.impl.utils.futures.a_2)) {
                    try {
                        ((androidx.work.impl.utils.futures.i_2)this.payload).get();
                        Logger.get()
                                .debug(w.r_2, new StringBuilder(s).append(wrapper.d.c).toString());
                        wrapper = (w)this.argument;
                        wrapper.p.l(wrapper.e.c());
                    } catch (Throwable e) {
                        wrapper = (w)this.argument;
                        wrapper.p.k(e);
                    }
                }
                return;
            }

            case 3: {
                String s = (String)this.payload;
                w wrapper = (w)this.argument;

                WorkResult result;
                try {
                    // Reads the worker's result future. A null result only logs a warning and
                    // leaves wrapper.g unchanged.
                    result = (WorkResult)wrapper.p.get();
                    if (result == null) {
                        Logger.get()
                                .warning(w.r_2,
                                        new StringBuilder(wrapper.d.c)
                                        .append(Preconditions$zzc.b(""))
                                        .toString()
                                );
                    } else {
                        Logger.get()
                                .debug(w.r_2,
                                        new StringBuilder(wrapper.d.c)
                                        .append(Preconditions$zzc.b(""))
                                        .append(result)
                                        .append("")
                                        .toString()
                                );
                        wrapper.g = result;
                    }
                } catch (CancellationException ex) {
                    Logger logger = Logger.get();
                    String message = new StringBuilder(s)
                            .append(Preconditions$zzc.b(""))
                            .toString();
                    // logged at info level only when the logger lets it through
                    if (((LevelLogger)logger).minLevel <= 4) {
                        // Log.INFO is 4, so a minLevel of 5 or more, such as WARN or ERROR, drops
                        // this message.
                        Log.i(w.r_2, message, ex);
                    }
                } catch (InterruptedException ex) {
                    Logger.get()
                            .error(w.r_2, new StringBuilder(s)
                                    .append(Preconditions$zzc.b(""))
                                    .toString(), ex
                            );
                } catch (ExecutionException ex) {
                        Logger.get()
                                .error(w.r_2, new StringBuilder(s)
                                .append(Preconditions$zzc.b(""))
                                .toString(), ex
                        );
                } finally {
                    // wrapper.b runs once whatever happened above, including an unexpected
                    // unchecked exception, which still propagates after it.
                    wrapper.b();
                }
                return;
            }

            case 4:
                try {
                    ((Worker)this.argument).getClass();
                    String s = Preconditions$zzc.b("");
                    throw new IllegalStateException(s);
                } catch (Throwable e) {
                    ((androidx.work.impl.utils.futures.i_2)this.payload).k(e);
                    return;
                }

            case 5:
                // The spec id is logged first, then the same Params are passed to the tracker's
                // scheduler.a.
                Logger.get().debug(
                        DelayedWorkTracker.tag,
                        new StringBuilder(Preconditions$zzc.b(""))
                        .append(((Params)this.payload).id)
                        .toString()
                );
                ((DelayedWorkTracker)this.argument).scheduler.a((Params)this.payload);
                return;

            case 6: {
                Params spec = ((TrackedWorkRegistry)this.argument).database.specDao.find((String)this.payload);
                // Unknown ids and specs without constraints are ignored, and the database lookup
                // happens before the lock is taken.
                if (spec == null || !spec.hasConstraints())
                    return;

                // Both collections change under the registry lock, and the tracker then receives
                // the whole trackedSpecs list, not just the new spec.
                synchronized (((TrackedWorkRegistry)this.argument).lock) {
                    ((TrackedWorkRegistry)this.argument).specsById.put(spec.id, spec);
                    ((TrackedWorkRegistry)this.argument).trackedSpecs.add(spec);
                    TrackedWorkRegistry registry = (TrackedWorkRegistry)this.argument;
                    registry.constraintTracker.replace(registry.trackedSpecs);
                }
                return;
            }

            case 7: {
                kotlinx.coroutines.g_2 kc = (kotlinx.coroutines.g_2)this.payload;
                kc.z((kotlinx.coroutines.android.d_2)this.argument);
                return;
            }

            case 8: {
                kotlinx.coroutines.internal.g_2 dispatcher = (kotlinx.coroutines.internal.g_2)this.argument;

                // runs queued tasks in a row, then hands itself back to the dispatcher after 16
                int loopCount = 0;
                do {
                    try {
                        ((Runnable)this.payload).run();
                    } catch (Throwable e) {
                        // A throwing task is passed to y.k with an empty coroutine context, and
                        // the loop goes on to the next task.
                        y.k(
                                EmptyCoroutineContext.INSTANCE, e
                        );
                    }

                    // A null from P ends the run without dispatching this runnable again.
                    Runnable other = dispatcher.P();
                    if (other == null)
                        return;
                    this.payload = other;

                    // Trace: task 1 runs, task 2 is fetched and the count becomes 1. After task 16
                    // runs and task 17 is fetched, the count is 16 and the loop ends with task 17
                    // still unrun in payload. This runnable is then dispatched again, so its next
                    // run starts with task 17.
                    loopCount++;
                } while (loopCount < 16);

                TaskDispatcher job = dispatcher.b;
                // getClass makes a null dispatcher.b fail before dispatch is reached.
                job.getClass();
                job.dispatch(dispatcher, this);
                return;
            }

            case 9: {
                kotlinx.coroutines.selects.f_2 select = (kotlinx.coroutines.selects.f_2)this.payload;
                kotlin.k_2 unit = kotlin.k_2.a;
                select.d((kotlinx.coroutines.selects.a_2)this.argument, unit);
                return;
            }

            case 10:
                this.runThenRelease();
                return;

            case 11: {
                String s = Preconditions$zzc.b("");
                String s2 = Preconditions$zzc.b("");
                ForegroundRunnable foregroundRunnable = (ForegroundRunnable)this.argument;
                // Same shape as kind 2: it is skipped when the future's a field is already an a_2.
                // A null foreground state becomes an IllegalStateException naming the worker
                // class, and the catch passes it to future.k.
                if (!(foregroundRunnable.future.a instanceof androidx.work.impl.utils.futures.a_2)) {
                    try {
                        ForegroundState state = (ForegroundState)((androidx.work.impl.utils.futures.i_2)this.payload).get();
                        if (state == null)
                            throw new IllegalStateException(
                                    new StringBuilder(s2)
                                    .append(((ForegroundRunnable)this.argument).workSpec.workerClassName)
                                    .append(Preconditions$zzc.b(""))
                                    .toString()
                            );

                        Logger.get().debug(
                                ForegroundRunnable.TAG,
                                new StringBuilder(s)
                                .append(((ForegroundRunnable)this.argument).workSpec.workerClassName)
                                .toString()
                        );
                        ForegroundRunnable current = (ForegroundRunnable)this.argument;
                        androidx.work.impl.utils.futures.i_2 resultFuture = current.future;
                        ForegroundNotifier notifier = current.notifier;
                        Context context = current.context;
                        UUID uuid = current.worker.parameters.id;
                        notifier.getClass();
                        // A fresh future is passed, with the notifier, worker id, state and
                        // context, to a task run on the notifier's task executor, and is then
                        // handed to resultFuture.l.
                        androidx.work.impl.utils.futures.i_2 setter = new androidx.work.impl.utils.futures.i_2();
                        notifier.taskExecutor.execute(
                                new com.dianping.logan.h_2(
                                        notifier, setter,
                                        uuid, state, context, 2
                                )
                        );
                        resultFuture.l(setter);
                    } catch (Throwable e) {
                        foregroundRunnable = (ForegroundRunnable)this.argument;
                        foregroundRunnable.future.k(e);
                    }
                }
                return;
            }

            case 12: {
                NamedThreadFactory factory = (NamedThreadFactory)this.argument;
                // When the factory's daemon flag is true, the policy is set on the thread running
                // this code before the task starts. It detects network use and applies
                // penaltyDeath.
                if (factory.daemon)
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    );

                // Any throwable from the task is swallowed here. It is logged at error level only
                // when that level is loggable for the tag.
                try {
                    ((Runnable)this.payload).run();
                } catch (Throwable e) {
                    factory.holder.getClass();
                    if (Log.isLoggable("", Log.ERROR))
                        Log.e(
                                "",
                                Preconditions$zzc.b(""),
                                e
                        );
                }
                return;
            }

            // Stores the argument as the watcher's current activity without any type check.
            case 13:
                ((RecreationWatcher)this.payload).currentActivity = this.argument;
                return;

            case 14:
                ((Application)this.payload)
                        .unregisterActivityLifecycleCallbacks((RecreationWatcher)this.argument);
                return;

            case 15: {
                Object target = this.payload;
                Object activity = this.argument;
                try {
                    // The three-argument method is preferred when it is non-null. Otherwise
                    // stopMethod is called with two arguments, and if that is null too, the
                    // resulting NullPointerException is swallowed by the check below.
                    Method method = RecreateHelper.stopWithReasonMethod;
                    if (method != null)
                        method.invoke(
                                target, activity, Boolean.FALSE,
                                ""
                        );
                    else
                        RecreateHelper.stopMethod.invoke(target, activity, Boolean.FALSE);
                } catch (RuntimeException ex) {
                    // Only a plain RuntimeException whose message starts with the given prefix
                    // escapes. Subclasses such as NullPointerException or IllegalStateException
                    // are swallowed without logging.
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null && ex.getMessage().startsWith(
                            Preconditions$zzc.b("")))
                        throw ex;
                } catch (Throwable ex) {
                    // Checked exceptions from invoke, such as InvocationTargetException, and
                    // errors are logged instead of thrown.
                    Log.e(
                            "",
                            Preconditions$zzc.b(""),
                            ex
                    );
                }
                return;
            }

            case 16:
                try {
                    ((androidx.camera.core.impl.utils.executor.f_2)this.argument).getClass();
                    // getClass first makes a null argument fail inside the try, where that failure
                    // is ignored the same way as a failed priority change.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable e) {
                    // priority change is best effort
                }
                ((Runnable)this.payload).run();
                return;

            case 17: {
                Context context = (Context)this.payload;
                // A null context skips the toast.
                if (context != null)
                    Toast.makeText(
                            context,
                            (String)this.argument,
                            Toast.LENGTH_SHORT
                    ).show();
                return;
            }

            case 18: {
                ArrayList changes = (ArrayList)this.payload;
                Iterator iterator = changes.iterator();
                ChangeItemAnimator animator;
                // animator is read on each pass before the hasNext check, so it is set even for an
                // empty list, and the cleanup after the loop relies on that.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    animator = (ChangeItemAnimator)this.argument;
                    if (!hasNext)
                        break;

                    ItemHolderChange it = (ItemHolderChange)iterator.next();
                    animator.getClass();
                    View newView;
                    View oldView;
                    RecyclerView.ViewHolder newHolder = it.newHolder;
                    if (newHolder == null)
                        newView = null;
                    else
                        newView = newHolder.itemView;

                    RecyclerView.ViewHolder oldHolder = it.oldHolder;
                    if (oldHolder != null)
                        oldView = oldHolder.itemView;
                    else
                        oldView = null;

                    ArrayList running = animator.changeAnimations;
                    // Each holder is added to changeAnimations and removed again right after
                    // dispatchChangeDone, so it never stays listed as running. The view jumps to
                    // alpha 1 and zero translation without animating, and only the new view's
                    // animator gets the change duration.
                    if (newView != null) {
                        ViewPropertyAnimator baseAnimator = newView.animate().setDuration(
                                animator.changeDuration
                        );
                        running.add(it.newHolder);
                        baseAnimator.setListener(null);
                        newView.setAlpha(1.0F);
                        newView.setTranslationX(0.0F);
                        newView.setTranslationY(0.0F);
                        animator.dispatchChangeDone(it.newHolder);
                        running.remove(it.newHolder);
                        animator.dispatchIfFinished();
                    }

                    if (oldView != null) {
                        ViewPropertyAnimator baseAnimator = oldView.animate();
                        running.add(it.oldHolder);
                        baseAnimator.setListener(null);
                        oldView.setAlpha(1.0F);
                        oldView.setTranslationX(0.0F);
                        oldView.setTranslationY(0.0F);
                        animator.dispatchChangeDone(it.oldHolder);
                        running.remove(it.oldHolder);
                        animator.dispatchIfFinished();
                    }
                }

                changes.clear();
                animator.pendingChangeLists.remove(changes);
                return;
            }

            case 19:
                try {
                    FutureChain future =
                            (ChainingFuture)this.argument;
                    // Blocks without giving up on interrupts. The value goes to completer.a, and
                    // this step is skipped when the completer is null.
                    Object obj = Futures.getUninterruptibly((ListenableFuture<Object>)this.payload);
                    androidx.concurrent.futures.h_2 setter = future.completer;
                    if (setter != null)
                        setter.a(obj);
                } catch (CancellationException ex) {
                    ((ChainingFuture)this.argument).cancel(false);
                } catch (ExecutionException ex) {
                    // Reached for a failed input, and only its cause goes to completer.b. A
                    // cancelled input instead cancels the chain with false. inputFuture is cleared
                    // on every path, including an unexpected exception that propagates.
                    FutureChain future =
                            (ChainingFuture)this.argument;
                    Throwable cause = ex.getCause();
                    androidx.concurrent.futures.h_2 setter = future.completer;
                    if (setter != null)
                        setter.b(cause);
                } finally {
                    ((ChainingFuture)this.argument).inputFuture = null;
                }
                return;

            case 20: {
                PlayerProgressTracker tracker = (PlayerProgressTracker)this.argument;

                // Polling never stops on its own: this runnable is reposted 300 ms later whether
                // or not the tracker is paused. Pausing only skips reading the position and
                // notifying listeners.
                if (!tracker.paused) {
                    long pos = ((e0_2)this.payload).w1();
                    for (int i = 0; i < ((CopyOnWriteArrayList)tracker.listeners).size(); i++) {
                        ((OnPlayerListener)((CopyOnWriteArrayList)tracker.listeners).get(i))
                                .onPlayerProgress(pos);
                    }
                }
                ((Handler)tracker.handler).postDelayed(this, 300);
                return;
            }

            case 21: {
                FontRetrievalRunnable fontCallback = ((FontRequestHolder)this.payload).callback;
                // Nothing is delivered when the holder has no callback.
                if (fontCallback != null)
                    fontCallback.onFontRetrieved((Typeface)this.argument);
                return;
            }

            case 22:
                ((ValueConsumer)this.payload).accept(this.argument);
                return;

            // Every kind not matched above lands here, not only 23.
            default: {
                FileTransferWorker worker = (FileTransferWorker)this.argument;
                DownloadTask task = worker.task;
                // Failure bookkeeping happens only while the worker still has a task. The failure
                // carries the dispatcher's state text, or a fallback string when that text is
                // null.
                if (task != null) {
                    ChatDispatcher chatDispatcher = (ChatDispatcher)this.payload;
                    String text = (String)chatDispatcher.state;
                    if (text == null)
                        text = Preconditions$zzc.b("");
                    int taskId = task.id;
                    DownloadFailure failure = new DownloadFailure(taskId, text);
                    // The failure is stored in failures before notifyFailure runs, and the task id
                    // leaves the running map only afterwards.
                    DownloadRegistry registry = task.registry;
                    ((ConcurrentHashMap)registry.failures).put(taskId, failure);
                    registry.notifyFailure(failure);
                    ((ConcurrentHashMap)registry.running).remove(Integer.valueOf(taskId));
                    // The log appends the raw state, so a null state shows as the text null here,
                    // even though the failure itself got the fallback.
                    Log.e("",
                            new StringBuilder(Preconditions$zzc.b(""))
                            .append(taskId)
                            .append(Preconditions$zzc.b(""))
                            .append((String)chatDispatcher.state)
                            .toString()
                    );
                }
                // These fields are cleared and the worker is removed from the manager by its own
                // taskId even when task was null, so every run of this kind releases the worker.
                worker.request = null;
                worker.task = null;
                worker.listener = null;
                worker.callback = null;
                ((ConcurrentHashMap)TransferManager.getInstance().workers).remove(Integer.valueOf(worker.taskId));
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 includes the handler; other kinds use the default object text.
        switch (this.kind) {
            case 0:
                return SwitchRunnable.class.getSimpleName()
                        + ""
                        + (ErrorHandler)this.argument;

            default:
                return super.toString();
        }
    }
}
