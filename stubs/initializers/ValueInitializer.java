package initializers;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin-reflect's R8-merged lazy initializers taking one value; plain. */
public final class ValueInitializer implements Function0<Object> {
    public final Object value;
    public final int kind;

    public ValueInitializer(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
