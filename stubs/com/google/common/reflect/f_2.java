package com.google.common.reflect;

/** Stand-in for Guava's TypeResolver.TypeTable (obfuscated name as the app calls it). */
public class f_2 {
}
