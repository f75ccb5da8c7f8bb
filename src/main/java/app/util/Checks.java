/*
 * Static precondition helpers: each check throws an unchecked exception on the first failed
 * condition, and both checkNotNull forms return their argument so a check can wrap an assignment.
 */
package app.util;

/** Argument and null checks. */
public final class Checks {
    /** Executor of request callbacks: runs on the main thread. */
    public static final java.util.concurrent.Executor callbackExecutor = concurrent.CallbackExecutors.defaultExecutor;

    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A null reference gives a NullPointerException with no message, while the two-argument form
     * below attaches the caller's text.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
