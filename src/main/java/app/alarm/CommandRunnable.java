package app.alarm;

import android.content.Intent;
import android.os.PowerManager;

import androidx.core.util.Preconditions$zzc;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

import wakelock.WakeLocks;

import app.executor.WorkDispatchState;

import app.work.Logger;

public final class CommandRunnable implements Runnable {
    public final int mode;
    public final SystemAlarmDispatcher dispatcher;

    public CommandRunnable(SystemAlarmDispatcher systemAlarmDispatcher, int i) {
        this.mode = i;
        this.dispatcher = systemAlarmDispatcher;
    }

    private final void processNext() {
        String acquirePrefix = Preconditions$zzc.b("");
        SystemAlarmDispatcher systemAlarmDispatcher = this.dispatcher;
        synchronized (systemAlarmDispatcher.intents) {
            SystemAlarmDispatcher systemAlarmDispatcher2 = this.dispatcher;
            systemAlarmDispatcher2.currentIntent = (Intent) systemAlarmDispatcher2.intents.get(0);
        }
        Intent intent = this.dispatcher.currentIntent;
        if (intent != null) {
            String action = intent.getAction();
            int intExtra = this.dispatcher.currentIntent.getIntExtra("", 0);
            Logger.get().debug(SystemAlarmDispatcher.TAG, Preconditions$zzc.b("") + this.dispatcher.currentIntent + "" + intExtra);
            PowerManager.WakeLock newWakeLock = WakeLocks.newWakeLock(this.dispatcher.context, action + "" + intExtra + "");
            try {
                Logger.get().debug(SystemAlarmDispatcher.TAG, acquirePrefix + action + "" + newWakeLock);
                newWakeLock.acquire();
                SystemAlarmDispatcher systemAlarmDispatcher3 = this.dispatcher;
                systemAlarmDispatcher3.processor.add(systemAlarmDispatcher3.currentIntent, intExtra, systemAlarmDispatcher3);
            } catch (Throwable th) {
                Logger.get().error(SystemAlarmDispatcher.TAG, Preconditions$zzc.b(""), th);
            } finally {
                // Always release the wake lock and schedule the completion step
                Logger.get().debug(SystemAlarmDispatcher.TAG, Preconditions$zzc.b("") + action + "" + newWakeLock);
                newWakeLock.release();
                SystemAlarmDispatcher systemAlarmDispatcher4 = this.dispatcher;
                systemAlarmDispatcher4.environment.executor.execute(new CommandRunnable(systemAlarmDispatcher4, 1));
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
                SystemAlarmDispatcher systemAlarmDispatcher2 = this.dispatcher;
                String removePrefix = Preconditions$zzc.b("");
                Logger.get().debug(SystemAlarmDispatcher.TAG, Preconditions$zzc.b(""));
                SystemAlarmDispatcher.clearPending();
                synchronized (systemAlarmDispatcher2.intents) {
                    if (systemAlarmDispatcher2.currentIntent != null) {
                        Logger.get().debug(SystemAlarmDispatcher.TAG, removePrefix + systemAlarmDispatcher2.currentIntent);
                        if (systemAlarmDispatcher2.intents.remove(0).equals(systemAlarmDispatcher2.currentIntent)) {
                            systemAlarmDispatcher2.currentIntent = null;
                        } else {
                            throw new IllegalStateException(Preconditions$zzc.b(""));
                        }
                    }
                    WorkDispatchState serialTaskExecutor = systemAlarmDispatcher2.environment.dispatchState;
                    if (!systemAlarmDispatcher2.processor.hasWork() && systemAlarmDispatcher2.intents.isEmpty() && !serialTaskExecutor.isBusy()) {
                        Logger.get().debug(SystemAlarmDispatcher.TAG, Preconditions$zzc.b(""));
                        SystemAlarmService systemAlarmService = systemAlarmDispatcher2.service;
                        if (systemAlarmService != null) {
                            systemAlarmService.a();
                        }
                    } else if (!systemAlarmDispatcher2.intents.isEmpty()) {
                        systemAlarmDispatcher2.processQueue();
                    }
                }
                return;
        }
    }
}
