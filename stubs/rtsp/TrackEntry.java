package rtsp;

import media.Track;

/** Stand-in for ExoPlayer's RtspMediaPeriod.RtspLoaderWrapper as the sample streams read it: its queue. */
public class TrackEntry {
    public final Track track;
    public boolean loadingFinished;

    public TrackEntry(Track track) {
        this.track = track;
    }
}
