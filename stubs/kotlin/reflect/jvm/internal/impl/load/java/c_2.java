package kotlin.reflect.jvm.internal.impl.load.java;

/** Stand-in for kotlin-reflect's BuiltinMethodsWithSpecialGenericSignature (obfuscated name as the app calls it). */
public final class c_2 {
    /** The instance. */
    public static final c_2 l = new c_2();

    private c_2() {
    }
}
