package com.tencent.thumbplayer.tcmedia.utils;

import android.os.HandlerThread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for ThumbPlayer's shared executors: a scheduled pool and a handler thread. */
public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();
    private final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "TPPlayer-scheduled");
        thread.setDaemon(true);
        return thread;
    });
    private HandlerThread handlerThread;

    private TaskExecutors() {
    }

    public static TaskExecutors getInstance() {
        return INSTANCE;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    public synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("TPPlayer-handler");
            handlerThread.start();
        }
        return handlerThread;
    }
}
