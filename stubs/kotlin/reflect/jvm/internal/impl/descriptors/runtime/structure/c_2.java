package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

import kotlin.reflect.jvm.internal.impl.name.b_2;

/** Stand-in for kotlin-reflect's ReflectClassUtil (obfuscated name as the app calls it): the ClassId of a class. */
public final class c_2 {
    private c_2() {
    }

    public static b_2 a(Class<?> klass) {
        String name = klass.getName();
        Package pkg = klass.getPackage();
        String packageName = pkg == null ? "" : pkg.getName();
        String relative = packageName.isEmpty() ? name : name.substring(packageName.length() + 1);
        return new b_2(new kotlin.reflect.jvm.internal.impl.name.c_2(packageName),
                new kotlin.reflect.jvm.internal.impl.name.c_2(relative.replace('$', '.')), false);
    }
}
