package com.google.zxing;

/** Stand-in for ZXing's Result (a = decoded text; obfuscated name as the app calls it). */
public final class h_2 {
    public final String a;

    public h_2(String text) {
        this.a = text;
    }
}
