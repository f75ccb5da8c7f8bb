package tf;

/** Stand-in for kotlin-reflect's KotlinBuiltIns checks (obfuscated name as the app calls it). */
public final class i_2 {

    private i_2() {
    }

    /** Whether the type is a special class type (Any / Nothing). */
    public static boolean F(Object type) {
        return false;
    }

    /** Whether the type is kotlin.Any (nullable or not). */
    public static boolean y(Object type) {
        return false;
    }

    /** Whether the type is constructed from the given class. */
    public static boolean E(Object type, Object fqName) {
        return false;
    }
}
