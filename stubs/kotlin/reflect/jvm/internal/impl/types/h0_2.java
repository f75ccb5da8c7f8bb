package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

/** Stand-in for a kotlin-reflect list-backed types holder (obfuscated name as the app calls it; plain). */
public class h0_2 {
    /** The empty holder. */
    public static final h0_2 c = new h0_2(Collections.emptyList());

    public final List<?> a;

    public h0_2(List<?> list) {
        this.a = list;
    }
}
