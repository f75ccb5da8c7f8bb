package app.action;

/** Callback handed the end of a coordinated UI task (see DispatchRunnable's default case). */
public interface ActionCallback {
}
