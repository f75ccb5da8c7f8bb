package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for one of kotlin-reflect's Visibilities objects (obfuscated name as the app calls it; plain). */
public final class z0_2 extends f1_2 {
    /** The instance. */
    public static final z0_2 c = new z0_2();

    private z0_2() {
        super("private_to_this", false);
    }
}
