package app.vallavio;

import floatwindow.FloatWindowController;

/** Same controller as {@link FloatWindowHolder#controller}, under the name FloatWindowClickListener uses. */
public final class NotificationChannelHelper {
    public static final FloatWindowController controller = FloatWindowHolder.controller;

    private NotificationChannelHelper() {
    }
}
