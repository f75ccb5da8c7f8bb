package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's MediaItem.LiveConfiguration (obfuscated name as the app calls it). */
public class w0_2 implements f_2 {
    public static final e l = bundle -> new w0_2();
}
