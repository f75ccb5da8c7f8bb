package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.e;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.i_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;

/** Stand-in for kotlin-reflect's LazyJavaPackageFragment (obfuscated name as the app calls it; plain). */
public class r {
    /** The delegated properties of the fragment (kotlin-reflect's $$delegatedProperties). */
    public static final Object[] n = new Object[1];

    /** The lazily computed binary classes of the package. */
    public Object j;
    /** The lazy resolution context. */
    public final Components k = new Components();

    /** The resolution components of a lazy Java package. */
    public static class Components {
        public final Resolver d = new Resolver();
    }

    /** Resolves Java classes of the package to descriptors. */
    public static class Resolver {
        public e v(g_2 name, i_2 javaClass) {
            return null;
        }
    }
}
