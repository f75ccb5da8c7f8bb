package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's TypeUtils (obfuscated name as the app calls it; plain). */
public final class v0_2 {
    private v0_2() {
    }

    /** makeNullableAsSpecified(type, nullable). */
    public static x0 g(w type, boolean nullable) {
        return type instanceof x0 ? (x0) type : null;
    }
}
