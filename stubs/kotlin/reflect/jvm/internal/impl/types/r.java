package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's FlexibleType (obfuscated name as the app calls it): lower and upper bound. */
public abstract class r extends x0 implements wg.a_2 {
    /** lowerBound. */
    public a0_2 b;
    /** upperBound. */
    public a0_2 c;

    protected r(a0_2 lowerBound, a0_2 upperBound) {
        this.b = lowerBound;
        this.c = upperBound;
    }
}
