package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx.coroutines' exception handling entry (obfuscated name as the app calls it). */
public final class y {
    private y() {
    }

    /** handleCoroutineException: hands the failure to the thread's uncaught exception handler. */
    public static void k(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
