package delayed;

/** Stand-in for a library's deferred callback (R8-renamed). */
public interface DelayedCallback {
    void execute();
}
