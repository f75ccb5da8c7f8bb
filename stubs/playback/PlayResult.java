package playback;

import rtsp.SessionTiming;

import java.util.List;

/** Stand-in for ExoPlayer's RTSP PLAY response (session timing and track timings). */
public final class PlayResult {
    public final SessionTiming timing;
    public final List<?> trackTimings;

    public PlayResult(SessionTiming timing, List<?> trackTimings) {
        this.timing = timing;
        this.trackTimings = trackTimings;
    }
}
