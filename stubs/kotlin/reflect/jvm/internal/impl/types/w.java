package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's KotlinType (obfuscated name as the app calls it; plain). */
public interface w {
    /** getConstructor(). */
    default TypeConstructor H() {
        return null;
    }
}
