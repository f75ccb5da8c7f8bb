package kotlin.reflect.jvm.internal.impl.resolve.constants;

/** Stand-in for kotlin-reflect's ConstantValue (obfuscated name as the app calls it; plain). */
public class f_2<T> {
}
