package com.google.android.exoplayer2.source.hls;

import tracks.TrackGroupArray;

/**
 * Stand-in for ExoPlayer's HlsMediaPeriod (obfuscated names as the app calls them): q its callback, r the wrappers
 * still preparing, s its track groups, t its sample stream wrappers.
 */
public class m_2 {
    /** Stand-in for MediaPeriod.Callback as the period reports to it. */
    public interface Callback {
        void onPrepared(m_2 mediaPeriod);

        void onContinueLoadingRequested(m_2 mediaPeriod);
    }

    public Callback q;
    public int r;
    public TrackGroupArray s;
    public s_2[] t = new s_2[0];
}
