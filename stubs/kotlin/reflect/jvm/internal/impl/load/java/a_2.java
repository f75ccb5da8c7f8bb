package kotlin.reflect.jvm.internal.impl.load.java;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin-reflect's built-in override predicates (obfuscated name as the app calls it; plain). */
public final class a_2 {
    private a_2() {
    }

    public static final Function1<Object, Boolean> e = descriptor -> false;
    public static final Function1<Object, Boolean> g = descriptor -> false;
    public static final Function1<Object, Boolean> h = descriptor -> false;
    public static final Function1<Object, Boolean> i = descriptor -> false;
}
