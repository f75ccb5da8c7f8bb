package work;

import com.google.common.util.concurrent.m0_2;

/** Stand-in for WorkManager's worker start step (the work's future and the worker that starts). */
public class WorkStarter {
    public final Future future = new Future();
    public Delegate delegate;

    /** The work's result future; {@link #a} holds its current value. */
    public static class Future {
        public Object a;
    }

    /** The worker being started. */
    public interface Delegate {
        m0_2 start();
    }
}
