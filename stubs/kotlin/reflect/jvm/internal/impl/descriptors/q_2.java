package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.ArrayList;

/** Stand-in for kotlin-reflect's package fragment lookup helper (obfuscated name as the app calls it; plain). */
public final class q_2 {
    private q_2() {
    }

    /** packageFragments(provider, fqName): the fragments of the package (none known here). */
    public static Object i(f0_2 provider, Object fqName) {
        return new ArrayList<b0_2>();
    }
}
