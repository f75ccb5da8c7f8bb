package mg;

/** Stand-in for kotlin-reflect's JvmMetadataVersion (repackaged obfuscated name as the app calls it). */
public final class f_2 {
    /** The current version. */
    public static final f_2 g = new f_2();

    private f_2() {
    }
}
