/*
 * Registers itself once per Application for activity lifecycle callbacks and keeps weak references
 * to created activities, plus the activity most recently created or resumed. getCurrentContext
 * prefers that current activity and otherwise falls back to the newest tracked activity that is
 * still alive and not finishing. Every method that reads or changes the list or the current
 * reference is synchronized on this instance.
 */
package app.call;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's running activities (registered on the application with {@link #start(Application)}): the current
 * one is the context screens are opened from; {@link #clear()} finishes the screens open now.
 */
public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    public static final ActivityHolder instance = new ActivityHolder();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> current;
    private Application application;

    public synchronized void start(Application application) {
        // The same application again means the callbacks are already registered, so registering
        // twice (and getting every callback twice) is avoided.
        if (this.application == application) {
            return;
        }
        if (this.application != null) {
            // another application (a new process): the screens of the old one are gone
            this.application.unregisterActivityLifecycleCallbacks(this);
            activities.clear();
            current = null;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Starts over with the activities tracked so far (nothing to redo while registered). */
    public synchronized void restart() {
        prune();
    }

    public synchronized Context getCurrentContext() {
        Activity activity = current == null ? null : current.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        // The search walks from the newest entry back, so the most recently created live activity
        // wins; it returns null when no tracked activity is alive and unfinishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** Finishes every tracked activity. */
    public synchronized void clear() {
        // Tracking is emptied before finishing, so no activity being finished can be handed out as
        // the current context.
        List<WeakReference<Activity>> copy = new ArrayList<>(activities);
        activities.clear();
        current = null;
        for (WeakReference<Activity> ref : copy) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    private void prune() {
        activities.removeIf(ref -> ref.get() == null);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // References whose activity was already collected are dropped first, so the list does not
        // fill up with dead entries.
        prune();
        activities.add(new WeakReference<>(activity));
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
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
    public synchronized void onActivityDestroyed(Activity activity) {
        // Collected entries are cleared in the same pass that removes the destroyed activity.
        activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
        if (current != null && current.get() == activity) {
            current = null;
        }
    }
}
