package kotlin.reflect.jvm.internal.impl.renderer;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin-reflect's renderer lambdas holder (obfuscated name as the app calls it). */
public final class c_2 {
    /** Renders a value parameter as text. */
    public static final Function1<Object, CharSequence> n = String::valueOf;

    private c_2() {
    }
}
