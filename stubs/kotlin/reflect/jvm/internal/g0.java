package kotlin.reflect.jvm.internal;

import kotlin.reflect.jvm.internal.impl.descriptors.s_2;

/** Stand-in for kotlin-reflect's KFunctionImpl (obfuscated name as the app calls it; plain). */
public class g0 {
    public final e0_2 container;
    public final s_2 descriptor;

    public g0(e0_2 container, s_2 descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
