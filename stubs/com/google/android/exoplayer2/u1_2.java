package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Player.Commands (obfuscated name as the app calls it). */
public class u1_2 {
}
