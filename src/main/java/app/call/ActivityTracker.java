package app.call;

/** Counts the screens opened since login; login success starts the count over. */
public final class ActivityTracker {
    public static int opened;

    private ActivityTracker() {
    }

    public static void reset() {
        opened = 0;
    }
}
