package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for one of kotlin-reflect's Visibilities objects (obfuscated name as the app calls it; plain). */
public final class w0_2 extends f1_2 {
    /** The instance. */
    public static final w0_2 c = new w0_2();

    private w0_2() {
        super("protected", false);
    }
}
