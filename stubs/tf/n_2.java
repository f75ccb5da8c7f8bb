package tf;

/** Stand-in for kotlin-reflect's StandardNames.FqNames (obfuscated name as the app calls it). */
public final class n_2 {
    /** kotlin.Unit. */
    public static final Object d = "kotlin.Unit";

    private n_2() {
    }
}
