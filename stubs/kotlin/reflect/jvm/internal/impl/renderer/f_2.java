package kotlin.reflect.jvm.internal.impl.renderer;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin-reflect's renderer lambda (obfuscated name as the app calls it): renders a type as text. */
public final class f_2 implements Function1<Object, CharSequence> {
    private final i_2 renderer;
    private final int kind;

    public f_2(i_2 renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        return renderer.U(value);
    }
}
