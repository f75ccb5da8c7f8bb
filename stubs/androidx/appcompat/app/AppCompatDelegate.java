package androidx.appcompat.app;

import android.app.ActivityThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx.appcompat.app.AppCompatDelegate's night mode: the app's default night mode, which each
 * AppCompatActivity puts in its configuration when it is created; setting another one recreates the screens open, as
 * AppCompat does.
 */
public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int defaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;
    /** The screens created and not yet destroyed. */
    static final Set<AppCompatActivity> active = Collections.newSetFromMap(new WeakHashMap<>());

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    public static void setDefaultNightMode(int mode) {
        if (mode != defaultNightMode) {
            defaultNightMode = mode;
            for (AppCompatActivity activity : new ArrayList<>(active)) {
                // the screens of this process (an application before it is a process gone)
                if (activity.getApplication() == ActivityThread.currentApplication()) {
                    activity.recreate();
                }
            }
        }
    }
}
