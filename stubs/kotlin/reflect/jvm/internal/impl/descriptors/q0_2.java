package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.types.Variance;

/** Stand-in for kotlin-reflect's TypeParameterDescriptor as the app names it (obfuscated name; plain). */
public interface q0_2 extends g_2 {
    /** getVariance(). */
    default Variance F() {
        return Variance.INVARIANT;
    }
}
