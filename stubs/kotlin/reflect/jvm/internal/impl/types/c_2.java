package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for a kotlin-reflect types helper (obfuscated name as the app calls it; plain). */
public final class c_2 {
    private c_2() {
    }

    /** isError(type). */
    public static boolean j(Object type) {
        return false;
    }

    /** upperIfFlexible(type). */
    public static a0_2 D(Object type) {
        if (type instanceof r) {
            return ((r) type).c;
        }
        return type instanceof a0_2 ? (a0_2) type : null;
    }

    /** flexibleType(lower, upper). */
    public static x0 e(a0_2 lower, a0_2 upper) {
        return lower;
    }
}
