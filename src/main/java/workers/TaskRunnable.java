package workers;

import app.server.DeferredTask;

/** Runs a {@link DeferredTask} action (kind, target, argument) on the thread that runs this runnable. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        new DeferredTask(kind, target, argument).run();
    }
}
