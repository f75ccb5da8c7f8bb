package com.tencent.thumbplayer.tcmedia.richmedia;

import com.tencent.thumbplayer.tcmedia.api.richmedia.ITPRichMediaSynchronizer;

/** Stand-in for ThumbPlayer's rich-media synchronizer: follows the player's time, seeks and volume (plain). */
public class RichMediaSynchronizer implements ITPRichMediaSynchronizer {
    private TimeProvider timeProvider;
    private long seekTimeMs;
    private float volume = 1f;

    public void setTimeProvider(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    public void seekTo(long timeMs) {
        seekTimeMs = timeMs;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public long getCurrentTime() {
        return timeProvider != null ? timeProvider.getTime(this) : seekTimeMs;
    }

    /** Gives the player's current time. */
    public interface TimeProvider {
        long getTime(ITPRichMediaSynchronizer synchronizer);
    }
}
