package media;

/** Stand-in for ExoPlayer's Assertions. */
public final class Assertions {

    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        // Unlike ExoPlayer, this checks even with assertions disabled.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Log.w. */
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
