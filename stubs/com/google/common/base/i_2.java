package com.google.common.base;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for Guava's Charsets (c = UTF-8; obfuscated names as the app calls them). */
public final class i_2 {
    public static final Charset c = StandardCharsets.UTF_8;

    private i_2() {
    }
}
