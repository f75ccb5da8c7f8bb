package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.k0_2;

/** Stand-in for kotlin-reflect's type-constructor equality callback (obfuscated name as the app calls it). */
public interface c_2 {
    boolean a(k0_2 first, k0_2 second);
}
