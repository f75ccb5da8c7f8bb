package kotlin.reflect.jvm.internal.impl.name;

/** Stand-in for kotlin-reflect's SpecialNames (obfuscated name as the app calls it). */
public final class i_2 {
    /** The default name of a companion object. */
    public static final g_2 b = g_2.d("Companion");

    private i_2() {
    }
}
