package source;

import seeking.SeekMapping;

/** Stand-in for ExoPlayer's ProgressiveMediaPeriod. */
public class ProgressivePeriod {
    public Object streamHeaders;
    public SeekMapping seekMap;
    public long durationUs;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public boolean prepared;
    public SourceInfoListener listener;

    /**
     * Empty; ExoPlayer's builds the tracks and sets prepared.
     */
    public void maybeFinishPrepare() {
    }
}
