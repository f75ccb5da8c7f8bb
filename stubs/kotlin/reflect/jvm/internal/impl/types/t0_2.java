package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's TypeSubstitutor (obfuscated name as the app calls it; plain: no substitution). */
public class t0_2 {
    private final Object substitution;

    public t0_2(Object substitution) {
        this.substitution = substitution;
    }

    /** substitute(type, howThisTypeIsUsed). */
    public w g(w type, Variance variance) {
        return type;
    }
}
