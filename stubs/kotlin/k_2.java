package kotlin;

/** Stand-in for kotlin.Unit under its obfuscated name as the app calls it. */
public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
