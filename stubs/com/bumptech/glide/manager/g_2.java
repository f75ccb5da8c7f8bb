package com.bumptech.glide.manager;

/** Stand-in for Glide's first-frame waiter (obfuscated name as the app calls it). */
public interface g_2 {
    void a(androidx.fragment.app.f0_2 host);
}
