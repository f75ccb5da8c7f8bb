package xf;

import kotlin.reflect.jvm.internal.impl.descriptors.s_2;

/** Stand-in for kotlin-reflect's constructor descriptor (obfuscated name as the app calls it). */
public abstract class i_2 implements s_2 {
    /** Whether it is the primary constructor. */
    public boolean D;

    /** Containing class. */
    public abstract y u();

    /** Constructed class. */
    public abstract y h();
}
