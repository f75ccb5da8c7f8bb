package com.google.android.material.internal;

/** Stand-in for a Material animation target taking a float value (obfuscated name as the app calls it). */
public interface f_2 {
    void a(float value);
}
