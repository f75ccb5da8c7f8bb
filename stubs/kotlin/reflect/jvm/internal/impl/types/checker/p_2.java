package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.w;

/** Stand-in for kotlin-reflect's SubtypePathNode (obfuscated name as the app calls it). */
public final class p_2 {
    public final w a;
    public final p_2 b;

    public p_2(w type, p_2 previous) {
        this.a = type;
        this.b = previous;
    }
}
