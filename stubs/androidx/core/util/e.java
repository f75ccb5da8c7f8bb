package androidx.core.util;

/** Stand-in for androidx.core.util.Preconditions' checks (obfuscated name as the app calls it). */
public final class e {
    private e() {
    }

    /** checkArgument. */
    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** checkArgumentNonnegative. */
    public static int d(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /** checkState. */
    public static void f(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
