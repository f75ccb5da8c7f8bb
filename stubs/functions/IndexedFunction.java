package functions;

import kotlin.jvm.functions.Function1;

/** Stand-in for a kotlin-reflect memoized lookup function (R8-merged, {@code kind} selects it; plain: no value). */
public final class IndexedFunction implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public IndexedFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        return null;
    }
}
