package ng;

/** Stand-in for kotlin-reflect's DescriptorUtils (obfuscated name as the app calls it). */
public final class e {

    private e() {
    }

    /** Whether the descriptor is a companion object. */
    public static boolean l(Object descriptor) {
        return false;
    }
}
