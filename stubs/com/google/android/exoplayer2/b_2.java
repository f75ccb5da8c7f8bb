package com.google.android.exoplayer2;

/** Stand-in for AudioFocusManager's focus listener (b: its manager; obfuscated names as the app calls them). */
public class b_2 {
    public final c_2 b;

    public b_2(c_2 manager) {
        this.b = manager;
    }
}
