package com.google.common.reflect;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;

/** Stand-in for Guava's Types helpers (obfuscated names as the app calls them); plain. */
public final class z_2 {
    private z_2() {
    }

    /** newArtificialTypeVariable: not offered by this stand-in. */
    public static Type e(GenericDeclaration declaration, String name, Type[] bounds) {
        return null;
    }
}
