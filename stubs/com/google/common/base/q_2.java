package com.google.common.base;

import org.jspecify.annotations.Nullable;

/** Stand-in for a Guava function-style interface (obfuscated name as the app calls it). */
public interface q_2 {
    @Nullable Object apply_2(@Nullable Object input);
}
