package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's SequentialExecutor (obfuscated name as the app calls it): runs tasks on its delegate one after another. */
public class l_2 implements Executor {
    private final Executor delegate;

    public l_2(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable command) {
        delegate.execute(command);
    }
}
