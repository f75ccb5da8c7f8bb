/*
 * Concrete and fragment-less here, unlike androidx's abstract Violation.
 */
package androidx.fragment.app.strictmode;

/** Stand-in for androidx.fragment.app.strictmode.Violation. */
public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
