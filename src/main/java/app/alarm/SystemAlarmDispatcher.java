package app.alarm;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.executor.WorkDispatchState;

/**
 * Queue of the alarm commands the system alarm service received: each is handed to the processor in turn, and the
 * service is told when nothing is left.
 */
public class SystemAlarmDispatcher {
    public static final String TAG = "SystemAlarmDispatcher";

    public final Context context;
    public final List<Intent> intents = new ArrayList<>();
    public Intent currentIntent;
    public final Processor processor = new Processor();
    public final Environment environment;
    public SystemAlarmService service;

    public SystemAlarmDispatcher(Context context, Executor executor) {
        this.context = context.getApplicationContext();
        this.environment = new Environment(executor);
    }

    /** Adds a command; it runs when the ones before it are done. */
    public void add(Intent intent) {
        boolean start;
        synchronized (intents) {
            start = intents.isEmpty();
            intents.add(intent);
        }
        if (start) {
            processQueue();
        }
    }

    public void processQueue() {
        environment.executor.execute(new CommandRunnable(this, 0));
    }

    /** Drops the delayed completion steps still queued (none are kept separately here). */
    public static void clearPending() {
    }

    /** Runs one command (the commands of this app's work need no handling here). */
    public static final class Processor {
        private int running;

        public synchronized void add(Intent intent, int startId, SystemAlarmDispatcher dispatcher) {
            running = 0;
        }

        public synchronized boolean hasWork() {
            return running > 0;
        }
    }

    /** Where commands run: the executor, and the serial executor of the work tasks. */
    public static final class Environment {
        public final Executor executor;
        public final WorkDispatchState dispatchState;

        public Environment(Executor executor) {
            this.executor = executor;
            this.dispatchState = new WorkDispatchState(executor);
        }
    }
}
