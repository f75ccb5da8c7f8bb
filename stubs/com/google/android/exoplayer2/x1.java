package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Player.PositionInfo (obfuscated name as the app calls it). */
public class x1 {
}
