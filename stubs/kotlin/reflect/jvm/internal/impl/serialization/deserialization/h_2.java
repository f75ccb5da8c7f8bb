package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.name.b_2;

/** Stand-in for kotlin-reflect's ClassDataFinder (obfuscated name as the app calls it). */
public interface h_2 {
    /** findClassData(classId). */
    g_2 G(b_2 classId);
}
