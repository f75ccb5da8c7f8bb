package w4;

/** Stand-in for an R8-named holder of the app's image engine (obfuscated name as the app calls it). */
public final class i_2 {
    public static final androidx.core.util.c_2 a = new androidx.core.util.c_2(null, 0);

    private i_2() {
    }
}
