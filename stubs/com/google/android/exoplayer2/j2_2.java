package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Timeline.Period (obfuscated name as the app calls it). */
public class j2_2 implements f_2 {
    public static final String h = "0";
    public static final String i = "1";
    public static final String j = "2";
    public static final String k = "3";
    public static final String l = "4";

    public j2_2 i(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                  Object adPlaybackState, boolean isPlaceholder) {
        return this;
    }
}
