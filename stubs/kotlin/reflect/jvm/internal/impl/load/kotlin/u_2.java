package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin-reflect's signature-building lambda (obfuscated name as the app calls it). */
public final class u_2 {
    private u_2() {
    }

    /** Maps a parameter type descriptor to its text. */
    public static final Function1<Object, CharSequence> a = type -> String.valueOf(type);
}
