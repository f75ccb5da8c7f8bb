package qf;

/** Stand-in for kotlin-reflect's storage getValue helper (obfuscated name as the app calls it). */
public final class e {

    private e() {
    }

    /** The value of a lazy value holder for the given property. */
    public static Object k(Object holder, Object property) {
        return java.util.Collections.emptyMap();
    }
}
