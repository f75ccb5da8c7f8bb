package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for one of kotlin-reflect's Visibilities objects (obfuscated name as the app calls it; plain). */
public final class a1_2 extends f1_2 {
    /** The instance. */
    public static final a1_2 c = new a1_2();

    private a1_2() {
        super("private", false);
    }
}
