package app.playback;

import com.google.android.exoplayer2.y1_2;

import app.source.MediaPeriodKey;

/** Collects the player's playback events for analytics listeners (plain). */
public class PlaybackEventCollector {
    public y1_2 player;
    public androidx.camera.camera2.internal.n1_2 periodTracker;

    /** The event time of a period (plain: the period itself). */
    public Object eventTime(Object periodId) {
        return periodId;
    }

    /** Hands an event to the analytics listeners (none here). */
    public void send(Object eventTime, int eventType, Object event) {
    }

    public void reportError(Integer windowIndex, MediaPeriodKey periodKey, Exception error) {
    }
}
