package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for one of kotlin-reflect's Visibilities objects (obfuscated name as the app calls it; plain). */
public final class b1_2 extends f1_2 {
    /** The instance. */
    public static final b1_2 c = new b1_2();

    private b1_2() {
        super("public", true);
    }
}
