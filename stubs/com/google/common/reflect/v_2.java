package com.google.common.reflect;

/** Stand-in for Guava's Types.NativeTypeVariableEquals (a = NATIVE_TYPE_VARIABLE_ONLY; obfuscated names as the app calls them). */
public final class v_2 {
    public static final boolean a = false;

    private v_2() {
    }
}
