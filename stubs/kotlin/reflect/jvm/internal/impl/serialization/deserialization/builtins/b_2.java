package kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.b0_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2;

/** Stand-in for kotlin-reflect's BuiltInsPackageFragment (obfuscated name as the app calls it; plain). */
public class b_2 implements b0_2 {
    /** The class data finder of the fragment. */
    public h_2 i = classId -> null;
}
