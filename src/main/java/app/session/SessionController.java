package app.session;

import java.util.concurrent.Executor;

/** Runs a capture session's tasks on the given executor. */
public class SessionController {
    public void execute(Object task, Object executor) {
        if (task instanceof Runnable) {
            if (executor instanceof Executor) {
                ((Executor) executor).execute((Runnable) task);
            } else {
                ((Runnable) task).run();
            }
        }
    }
}
