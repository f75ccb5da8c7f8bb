package kotlin.reflect.jvm.internal.impl.load.java;

import kotlin.reflect.jvm.internal.impl.name.g_2;

/** Stand-in for kotlin-reflect's BuiltinMethodsWithDifferentJvmName (obfuscated name as the app calls it; plain). */
public final class d_2 {
    /** The instance. */
    public static final d_2 l = new d_2();

    private d_2() {
    }

    /** getSameAsBuiltinMethodWithErasedValueParameters(name). */
    public static boolean b(g_2 name) {
        return false;
    }
}
