package com.google.common.util.concurrent;

/** Stand-in for Guava's ListenableFuture under its R8 name, as the app calls it (no type argument). */
public interface m0_2 extends ListenableFuture<Object> {
}
