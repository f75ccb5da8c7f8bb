/*
 * Null check that throws IllegalArgumentException, not NullPointerException, when its argument is
 * null.
 */
package app.validation;

/** Argument validation. */
public final class Validate {
    private Validate() {
    }

    public static void notNull(Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }
}
