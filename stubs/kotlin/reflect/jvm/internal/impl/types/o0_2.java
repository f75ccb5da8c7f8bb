package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's TypeProjection (obfuscated name as the app calls it). */
public interface o0_2 extends wg.f_2 {
    /** getProjectionKind(). */
    Variance a();

    /** getType(). */
    w b();

    /** isStarProjection(). */
    boolean c();
}
