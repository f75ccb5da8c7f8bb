/*
 * Shows short toasts from any thread through the application context, which is looked up by
 * reflection so callers pass no context. Every public variant funnels into show(int, String),
 * where the type or level is accepted but never used; calls from a worker thread are posted to a
 * main-looper handler.
 */
package app.media;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows short toasts from any thread (the type / level only selects the style elsewhere: all are plain toasts). */
public final class ToastHelper implements Toaster {
    public static final ToastHelper instance = new ToastHelper();
    public static final ToastHelper INSTANCE = instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public void show(String message) {
        show(0, message);
    }

    public void show(int type, String message) {
        // A null or empty message, or no reachable application, makes the call do nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Context context = appContext();
        if (context == null) {
            return;
        }
        Runnable toast = () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // Toasts are shown on the main thread: run at once when already there, otherwise posted to
        // the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            mainHandler.post(toast);
        }
    }

    public void showToast(String message) {
        show(0, message);
    }

    public void showTypedToast(int type, String message) {
        show(type, message);
    }

    public void showWithType(int type, String message) {
        show(type, message);
    }

    public void showWithLevel(int level, String message) {
        show(level, message);
    }

    public void error(int type, String message) {
        show(type, message);
    }

    public void showTip(int type, String message) {
        show(type, message);
    }

    public void showMessage(String message) {
        show(0, message);
    }

    /**
     * Asks the framework's ActivityThread.currentApplication through reflection; any failure
     * returns null, and show then drops the toast.
     */
    private static Context appContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Application app = (Application) activityThread.getMethod("currentApplication").invoke(null);
            return app;
        } catch (Exception e) {
            return null;
        }
    }
}
