package util;

/** Stand-in for ExoPlayer's Assertions.checkState(boolean, Object) (obfuscated name as the app calls it). */
public final class Assertions {

    private Assertions() {
    }

    public static void g(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
