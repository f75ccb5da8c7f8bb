package app.permission.request;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.util.List;

/** A running permission request (plain: no system dialog is shown on this host). */
public final class PermissionRequester {
    public final Object activity;
    public final Object list;
    public final Object menu;
    public final Object owner;
    public final Object mediaHelper;
    public final Object chatPanel;

    public PermissionRequester(Object activity, Object list, Object menu, Object owner, Object mediaHelper,
                               Object chatPanel) {
        this.activity = activity;
        this.list = list;
        this.menu = menu;
        this.owner = owner;
        this.mediaHelper = mediaHelper;
        this.chatPanel = chatPanel;
    }

    /** Ends the request: unlocks the orientation the request locked. */
    public void finish() {
        if (activity instanceof Activity) {
            Activity target = (Activity) activity;
            Integer locked = app.permission.orientation.OrientationLock.lockedOrientations.remove(target.hashCode());
            if (locked != null) {
                target.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
    }

    /** Requests one group of permissions; the callback runs the next group. */
    public static void request(Activity activity, List<?> permissions, Object menu, Object mediaHelper, Object next) {
        if (next instanceof Runnable) {
            ((Runnable) next).run();
        }
    }
}
