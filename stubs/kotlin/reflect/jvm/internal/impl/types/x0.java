package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's UnwrappedType (obfuscated name as the app calls it; plain). */
public abstract class x0 implements w {
}
