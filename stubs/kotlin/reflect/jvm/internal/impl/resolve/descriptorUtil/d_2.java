package kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.c_2;
import kotlin.reflect.jvm.internal.impl.descriptors.e;
import kotlin.reflect.jvm.internal.impl.name.b_2;

/** Stand-in for kotlin-reflect's DescriptorUtils helpers (obfuscated name as the app calls it; plain). */
public final class d_2 {
    private d_2() {
    }

    /** firstOverridden(descriptor, predicate). */
    public static c_2 b(c_2 descriptor, Function1<Object, Boolean> predicate) {
        return predicate.invoke(descriptor) ? descriptor : null;
    }

    /** getClassId(descriptor): none here. */
    public static b_2 f(e descriptor) {
        return null;
    }

    /** fqNameSafe(descriptor). */
    public static Object g(c_2 descriptor) {
        return descriptor == null ? null : descriptor.getName();
    }

    /** getPropertyIfAccessor(descriptor). */
    public static c_2 k(c_2 descriptor) {
        return descriptor;
    }
}
