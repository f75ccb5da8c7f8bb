/*
 * Runs one of two steps on a SystemAlarmDispatcher's shared queue of intents, chosen by mode. Mode
 * 0 makes the head intent the dispatcher's current intent and hands it to the processor while a
 * wake lock is held. Any other mode finishes that intent: it removes it from the queue, then
 * either notifies the service once everything is idle or restarts queue processing. Mode 0 always
 * ends by posting a mode-1 runnable to the dispatcher's executor, so each processed intent is
 * followed by a completion pass. All reads and writes of the queue and the current intent happen
 * while synchronized on the intents list.
 */
package app.alarm;

import android.content.Intent;
import android.os.PowerManager;

import androidx.core.util.Preconditions$zzc;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

import wakelock.WakeLocks;

import app.executor.WorkDispatchState;

import app.work.Logger;

public final class CommandRunnable implements Runnable {
    /**
     * 0 selects the processing step; every other value selects the completion step.
     */
    public final int mode;
    public final SystemAlarmDispatcher dispatcher;

    public CommandRunnable(SystemAlarmDispatcher dispatcher, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
    }

    private final void processNext() {
        String acquirePrefix = Preconditions$zzc.b("");
        // The head is only read here, not removed; the completion step removes it later and checks
        // that it is still the same intent.
        synchronized (this.dispatcher.intents) {
            this.dispatcher.currentIntent = this.dispatcher.intents.get(0);
        }
        Intent intent = this.dispatcher.currentIntent;
        if (intent != null) {
            String action = intent.getAction();
            // The integer extra (0 when absent) is passed to the processor and is also part of the
            // wake lock tag.
            int intExtra = this.dispatcher.currentIntent.getIntExtra("", 0);
            Logger.get().debug(SystemAlarmDispatcher.TAG, Preconditions$zzc.b("") + this.dispatcher.currentIntent + "" + intExtra);
            PowerManager.WakeLock newWakeLock = WakeLocks.newWakeLock(this.dispatcher.context, action + "" + intExtra + "");
            try {
                Logger.get().debug(SystemAlarmDispatcher.TAG, acquirePrefix + action + "" + newWakeLock);
                // The wake lock is held only for the duration of the processor call below.
                newWakeLock.acquire();
                this.dispatcher.processor.add(this.dispatcher.currentIntent, intExtra, this.dispatcher);
            } catch (Throwable th) {
                // Catching Throwable keeps a failing command from skipping the finally block, so
                // the queue still advances.
                Logger.get().error(SystemAlarmDispatcher.TAG, Preconditions$zzc.b(""), th);
            } finally {
                // Always release the wake lock and schedule the completion step
                Logger.get().debug(SystemAlarmDispatcher.TAG, Preconditions$zzc.b("") + action + "" + newWakeLock);
                newWakeLock.release();
                // Without this completion pass, the current intent would never be removed and
                // later intents would not be processed.
                this.dispatcher.environment.executor.execute(new CommandRunnable(this.dispatcher, 1));
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                processNext();
                return;
            default:
                String removePrefix = Preconditions$zzc.b("");
                Logger.get().debug(SystemAlarmDispatcher.TAG, Preconditions$zzc.b(""));
                SystemAlarmDispatcher.clearPending();
                synchronized (this.dispatcher.intents) {
                    if (this.dispatcher.currentIntent != null) {
                        Logger.get().debug(SystemAlarmDispatcher.TAG, removePrefix + this.dispatcher.currentIntent);
                        // If the head is no longer the current intent, the queue was changed in
                        // between; this throws instead of dropping the wrong intent.
                        if (this.dispatcher.intents.remove(0).equals(this.dispatcher.currentIntent)) {
                            this.dispatcher.currentIntent = null;
                        } else {
                            throw new IllegalStateException(Preconditions$zzc.b(""));
                        }
                    }
                    WorkDispatchState serialTaskExecutor = this.dispatcher.environment.dispatchState;
                    // The service is notified only when the processor has no work, the queue is
                    // empty and the dispatch state is not busy; if intents remain, processing
                    // restarts; otherwise nothing more happens here.
                    if (!this.dispatcher.processor.hasWork() && this.dispatcher.intents.isEmpty() && !serialTaskExecutor.isBusy()) {
                        Logger.get().debug(SystemAlarmDispatcher.TAG, Preconditions$zzc.b(""));
                        SystemAlarmService systemAlarmService = this.dispatcher.service;
                        if (systemAlarmService != null) {
                            systemAlarmService.a();
                        }
                    } else if (!this.dispatcher.intents.isEmpty()) {
                        this.dispatcher.processQueue();
                    }
                }
                return;
        }
    }
}
