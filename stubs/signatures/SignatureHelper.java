package signatures;

import kotlin.reflect.jvm.internal.impl.descriptors.c_2;

/** Stand-in for kotlin-reflect's method signature mapping (plain: no signature). */
public final class SignatureHelper {
    private SignatureHelper() {
    }

    public static String computeJvmSignature(c_2 descriptor) {
        return null;
    }
}
