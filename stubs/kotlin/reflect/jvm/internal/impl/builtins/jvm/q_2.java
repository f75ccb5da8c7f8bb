package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import kotlin.reflect.jvm.internal.impl.descriptors.e;

/** Stand-in for kotlin-reflect's JavaToKotlinClassMapper (obfuscated name as the app calls it; plain). */
public class q_2 {
    /** The Kotlin class mapped from a platform class, or null. */
    public e f(e platformClass) {
        return null;
    }
}
