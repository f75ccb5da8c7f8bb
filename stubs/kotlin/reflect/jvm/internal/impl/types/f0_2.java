package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's TypeProjectionImpl (obfuscated name as the app calls it). */
public class f0_2 implements o0_2 {
    private final w type;
    private final Variance variance;

    public f0_2(w type, Variance variance) {
        this.type = type;
        this.variance = variance;
    }

    @Override
    public Variance a() {
        return variance;
    }

    @Override
    public w b() {
        return type;
    }

    @Override
    public boolean c() {
        return false;
    }
}
