package statusbar;

import android.view.View;

import java.lang.reflect.Field;

/** Stand-in for the status-bar helper's flags (light status bar visibility flag, vendor dark-icon field). */
public final class StatusBarFlags {
    public static final int visibilityFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    public static final Field flagField = null;

    private StatusBarFlags() {
    }
}
