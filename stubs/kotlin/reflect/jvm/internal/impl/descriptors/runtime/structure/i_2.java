package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

import kotlin.reflect.jvm.internal.impl.name.g_2;

/** Stand-in for kotlin-reflect's ReflectJavaClass (obfuscated name as the app calls it). */
public class i_2 {
    public final Class<?> a;

    public i_2(Class<?> klass) {
        this.a = klass;
    }

    /** getFqName(). */
    public kotlin.reflect.jvm.internal.impl.name.c_2 d() {
        return new kotlin.reflect.jvm.internal.impl.name.c_2(a.getName().replace('$', '.'));
    }

    /** getName(). */
    public g_2 f() {
        return g_2.d(a.getSimpleName());
    }
}
