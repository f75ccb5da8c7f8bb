package com.google.common.cache;

import org.jspecify.annotations.Nullable;

/** Stand-in for Guava's LocalCache loading value reference (obfuscated name as the app calls it). */
public class u_2 {
    public final Value b = new Value();

    /** Stand-in for the settable future that receives the loaded value. */
    public static class Value {
        private @Nullable Object value;

        /** Sets the loaded value. */
        public boolean m(@Nullable Object v) {
            value = v;
            return true;
        }
    }
}
