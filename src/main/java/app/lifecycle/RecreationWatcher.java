/*
 * Lifecycle callbacks that act only on destruction: when the activity held in currentActivity is
 * destroyed, the field is cleared so it stops referencing it. Every other callback is empty;
 * currentActivity is set from outside.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the activity being recreated. */
public final class RecreationWatcher implements Application.ActivityLifecycleCallbacks {
    public Object currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This is an identity check, so destroying any other activity leaves the field unchanged.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
