package com.google.common.collect;

import org.jspecify.annotations.Nullable;

/** Stand-in for Guava's ImmutableList.Builder (obfuscated name as the app calls it). */
public class q2_2 {
    private final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    /** add (the name one caller uses) */
    public q2_2 x0(@Nullable Object element) {
        return y0(element);
    }

    /** add */
    public q2_2 y0(@Nullable Object element) {
        builder.add(element);
        return this;
    }

    /**
     * build. Typed as a list of strings because the Kotlin caller (the RTSP response lines) needs that type;
     * the Java caller reads it as a raw List.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImmutableList<String> B0() {
        return (ImmutableList) builder.build();
    }
}
