package app.executor;

/** A pool thread running its task with background priority. */
public final class WrappedThread extends Thread {
    public WrappedThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Throwable ignored) {
            // best effort
        }
        super.run();
    }
}
