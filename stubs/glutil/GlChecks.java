package glutil;

/** Stand-in for CameraX's GL renderer state checks (R8-renamed): throws when a check fails. */
public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitialized(boolean actual, boolean expected) {
        if (actual != expected) {
            throw new IllegalStateException();
        }
    }

    public static void checkGlThread(Object glThread) {
        if (glThread != null && glThread != Thread.currentThread()) {
            throw new IllegalStateException();
        }
    }
}
