package kotlin.reflect.jvm.internal.impl.load.java;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Stand-in for kotlin-reflect's BuiltinSpecialProperties tables (obfuscated name as the app calls it; plain). */
public final class e {
    private e() {
    }

    /** Property fq name to JVM name. */
    public static final Map<Object, Object> a = Collections.emptyMap();
    /** Short names of the special properties. */
    public static final Set<Object> d = Collections.emptySet();
}
