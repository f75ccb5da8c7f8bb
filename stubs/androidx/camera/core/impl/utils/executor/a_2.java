package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's DirectExecutor (obfuscated name as the app calls it): runs each task at once. */
public class a_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
