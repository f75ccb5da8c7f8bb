package com.bumptech.glide.manager;

/** Stand-in for Glide's activity/fragment lifecycle (obfuscated name as the app calls it). */
public interface h_2 extends Lifecycle {
}
