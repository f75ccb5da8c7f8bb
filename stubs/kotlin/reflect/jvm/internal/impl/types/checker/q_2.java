package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.a0_2;

/** Stand-in for kotlin-reflect's TypeIntersector (obfuscated name as the app calls it; plain). */
public final class q_2 {
    public static final q_2 a = new q_2();

    private q_2() {
    }

    /** intersectTypes(types): the first type here. */
    public a0_2 b(List<?> types) {
        return types.isEmpty() ? null : (a0_2) types.get(0);
    }
}
