package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Tracks.Group (obfuscated name as the app calls it). */
public class m2_2 implements f_2 {
    public static final String f = "0";
    public static final String g = "1";
    public static final String h = "3";
    public static final String i = "4";

    public final tracks.TrackGroup mediaTrackGroup;

    /**
     * Ignores the other three arguments, which ExoPlayer's Tracks.Group keeps.
     */
    public m2_2(Object mediaTrackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        this.mediaTrackGroup = mediaTrackGroup instanceof tracks.TrackGroup ? (tracks.TrackGroup) mediaTrackGroup : new tracks.TrackGroup();
    }
}
