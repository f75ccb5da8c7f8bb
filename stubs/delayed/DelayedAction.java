package delayed;

/** Stand-in for a library's deferred action (R8-renamed). */
public interface DelayedAction {
    void execute();
}
