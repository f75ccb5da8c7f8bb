package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Timeline.Window (obfuscated name as the app calls it). */
public class k2_2 implements f_2 {
    public static final Object s = new Object();
    public static final String u = "1";
    public static final String v = "2";
    public static final String w = "3";
    public static final String x = "4";
    public static final String y = "5";
    public static final String z = "6";
    public static final String A = "7";
    public static final String B = "8";
    public static final String C = "9";
    public static final String D = "10";
    public static final String E = "11";
    public static final String F = "12";
    public static final String G = "13";

    public boolean l;

    /**
     * Ignores every argument and returns this unchanged, whereas ExoPlayer's Window.set stores
     * them in the window's fields.
     */
    public k2_2 b(Object uid, c1_2 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                  long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, w0_2 liveConfiguration,
                  long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex,
                  long positionInFirstPeriodUs) {
        return this;
    }
}
