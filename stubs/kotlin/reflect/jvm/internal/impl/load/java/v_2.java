package kotlin.reflect.jvm.internal.impl.load.java;

import kotlin.reflect.jvm.internal.impl.name.c_2;

/** Stand-in for kotlin-reflect's JvmAnnotationNames (obfuscated name as the app calls it). */
public final class v_2 {
    /** kotlin.Metadata. */
    public static final c_2 a = new c_2("kotlin.Metadata");
    /** kotlin.jvm.internal.SerializedIr. */
    public static final c_2 o = new c_2("kotlin.jvm.internal.SerializedIr");

    private v_2() {
    }
}
