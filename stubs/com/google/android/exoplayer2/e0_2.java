package com.google.android.exoplayer2;

import android.view.Surface;

import app.playback.PlaybackEventCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/** Stand-in for ExoPlayer's ExoPlayerImpl (obfuscated name as the app calls it). */
public class e0_2 implements y1_2 {
    public PlaybackEventCollector r;
    public final ListenerSet l = new ListenerSet();
    public Object X0;

    /** Current timeline. */
    private playertracks.TrackParams trackParams = new playertracks.TrackParams(null);

    /** getTrackSelectionParameters. */
    public playertracks.TrackParams F1() {
        return trackParams;
    }

    /** setTrackSelectionParameters. */
    public void S1(playertracks.TrackParams params) {
        trackParams = params;
    }

    public c2_2 y1() {
        return new c2_2();
    }

    /** Current position in ms. */
    public long w1() {
        return 0L;
    }

    /** Sets the video output surface. */
    public void T1(Surface surface) {
    }

    /** getDuration in ms (plain: nothing is loaded). */
    public long B1() {
        return 0L;
    }

    private boolean playWhenReady;

    /** getPlayWhenReady */
    public boolean C1() {
        return playWhenReady;
    }

    /** updatePlayWhenReady after an audio-focus change. */
    public void X1(int playerCommand, int playWhenReadyChangeReason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
    }
}
