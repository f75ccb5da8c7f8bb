package com.google.android.material.button;

/** Stand-in for a Material button listener interface (obfuscated name as the app implements it; no method of its own is called). */
public interface a_2 {
}
