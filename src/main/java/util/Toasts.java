/*
 * Shows short toasts from any thread. Empty text is dropped, and so is a toast when no application
 * context can be found. On the main thread the toast is shown at once; from any other thread it is
 * posted to a handler on the main looper.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short toasts from any thread. {@link #showTip(int, String)}'s type is 1 for success, 2 for failure (both show
 * the text).
 */
public final class Toasts {
    public static final Toasts instance = new Toasts();

    private final Handler main = new Handler(Looper.getMainLooper());

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = applicationContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            main.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void showTip(int type, String msg) {
        showToast(msg);
    }

    /**
     * Reads the running Application by calling ActivityThread.currentApplication through
     * reflection. Any reflective or runtime failure yields null, which showToast treats as nothing
     * to show.
     */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
