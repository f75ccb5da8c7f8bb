/*
 * Holds the system display metrics, read once when the class loads; the field is public and can be
 * replaced.
 */
package common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen's display metrics. */
public final class ScreenInfo {
    public static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    private ScreenInfo() {
    }
}
