package hg;

/** Stand-in for a kotlin-reflect annotation array visitor (obfuscated name as the app calls it; plain). */
public final class b_2 implements kotlin.reflect.jvm.internal.impl.load.kotlin.r {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
