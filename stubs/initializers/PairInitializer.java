package initializers;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin-reflect's R8-merged lazy initializers taking two values; plain. */
public final class PairInitializer implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairInitializer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
