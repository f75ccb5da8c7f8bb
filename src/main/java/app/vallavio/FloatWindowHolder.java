package app.vallavio;

import floatwindow.FloatWindowController;

/** The app's one floating web window controller. */
public final class FloatWindowHolder {
    public static final FloatWindowController controller = new FloatWindowController();

    private FloatWindowHolder() {
    }
}
