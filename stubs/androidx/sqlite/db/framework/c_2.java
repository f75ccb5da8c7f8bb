package androidx.sqlite.db.framework;

import kotlin.jvm.functions.Function0;

/** Stand-in for an R8-merged lazy initializer under this obfuscated name; its kinds make nothing here. */
public final class c_2 implements Function0<Object> {
    public final int a;

    public c_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
