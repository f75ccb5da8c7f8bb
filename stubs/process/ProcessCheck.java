package process;

import android.content.Context;

/** Stand-in for WorkManager's ProcessUtils.isDefaultProcess. */
public final class ProcessCheck {

    private ProcessCheck() {
    }

    public static boolean isAllowed(Context context, Object configuration) {
        // This always gives true, unlike WorkManager, which compares the process name.
        return true;
    }
}
