package app.permission.orientation;

import android.app.Activity;
import android.view.Surface;

import java.util.HashMap;

/** Orientations locked while a permission request runs, by activity hash. */
public final class OrientationLock {
    public static final HashMap<Integer, Integer> lockedOrientations = new HashMap<>();

    private OrientationLock() {
    }

    /** Whether the activity is shown upside down (reverse portrait or landscape). */
    public static boolean isActivityReverse(Activity activity) {
        int rotation;
        try {
            rotation = activity.getDisplay() != null ? activity.getDisplay().getRotation() : Surface.ROTATION_0;
        } catch (RuntimeException e) {
            rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        }
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }
}
