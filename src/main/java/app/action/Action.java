package app.action;

/** A unit of UI work run by the UI task coordinator before its callback is posted. */
public interface Action {
    void run();
}
