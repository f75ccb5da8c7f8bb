package androidx.core.util;

/**
 * Stand-in for an obfuscated two-value holder (name as the app calls it): b is an object (the load error as the
 * media code reads it), a a count.
 */
public class c_2 {
    public final int a;
    public final Object b;

    public c_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }
}
