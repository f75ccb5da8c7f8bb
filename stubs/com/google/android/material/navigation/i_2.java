package com.google.android.material.navigation;

/** Stand-in for a Material navigation listener interface (obfuscated name as the app implements it; no method of its own is called). */
public interface i_2 {
}
