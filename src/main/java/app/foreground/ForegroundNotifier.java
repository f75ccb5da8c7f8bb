package app.foreground;

import java.util.concurrent.Executor;

/** Posts a worker's foreground notification on its task executor. */
public final class ForegroundNotifier {
    public final Executor taskExecutor;

    public ForegroundNotifier(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
