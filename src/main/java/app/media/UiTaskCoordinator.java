package app.media;

/** Runs a task off the UI thread and then delivers its result on it (plain). */
public class UiTaskCoordinator {
}
