package vg;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

/** Stand-in for kotlin-reflect's ErrorUtils (repackaged obfuscated name as the app calls it; plain). */
public final class i_2 {
    private i_2() {
    }

    /** createErrorType(kind, formatParams...): no error types here. */
    public static kotlin.reflect.jvm.internal.impl.types.a0_2 c(ErrorTypeKind kind, String... formatParams) {
        return null;
    }
}
