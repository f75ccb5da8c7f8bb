package com.google.android.material.navigation;

/** Stand-in for a Material navigation-drawer constant holder (a: the drawer scrim's alpha; obfuscated names as the app calls them). */
public final class a_2 {
    public static final int a = 153;

    private a_2() {
    }
}
