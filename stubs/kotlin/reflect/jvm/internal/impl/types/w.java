package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's KotlinType (obfuscated name as the app calls it; plain). */
public interface w extends wg.b_2 {
    /** getConstructor(). */
    default TypeConstructor H() {
        return null;
    }

    /** getArguments(). */
    default java.util.List<o0_2> C() {
        return java.util.Collections.emptyList();
    }

    /** isMarkedNullable(). */
    default boolean K() {
        return false;
    }
}
