package kc;

import android.app.Activity;

/**
 * Delayed step of the web container (R8-merged runnable, kind 2): once the web view has moved into the floating
 * window, the full-screen container activity is closed without a transition.
 */
public final class OpenWebTask implements Runnable {
    public final Object target;
    public final int kind;

    public OpenWebTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = (Activity) target;
        if (!activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
