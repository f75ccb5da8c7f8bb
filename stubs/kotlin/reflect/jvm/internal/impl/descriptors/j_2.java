package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.name.g_2;

/** Stand-in for kotlin-reflect's DeclarationDescriptor (obfuscated name as the app calls it; plain). */
public interface j_2 {
    /** getContainingDeclaration(). */
    default j_2 h_3() {
        return null;
    }

    /** getName(). */
    default g_2 getName() {
        return null;
    }
}
