package app.media;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/** The app's crash logger: logs an uncaught exception, then hands it to the handler that was installed before. */
public final class AnalyticsLogger implements Thread.UncaughtExceptionHandler {
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    public WeakReference<Context> contextRef;
    public Thread.UncaughtExceptionHandler defaultHandler;

    private AnalyticsLogger() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("CrashLogger", "Uncaught exception in " + thread.getName(), error);
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, error);
        }
    }
}
