package kotlin.reflect.jvm.internal.impl.load.java;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Stand-in for kotlin-reflect's SpecialGenericSignatures tables (obfuscated name as the app calls it; plain). */
public final class b0_2 {
    private b0_2() {
    }

    /** Signature to JVM name. */
    public static final Map<Object, Object> i = Collections.emptyMap();
    /** Names with special JVM names. */
    public static final Set<Object> j = Collections.emptySet();
}
