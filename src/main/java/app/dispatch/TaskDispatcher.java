package app.dispatch;

/** Runs tasks handed over by a coroutine dispatcher. */
public abstract class TaskDispatcher {
    public abstract void dispatch(Object context, Runnable block);
}
