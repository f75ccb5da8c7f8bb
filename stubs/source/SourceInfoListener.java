package source;

/** Stand-in for ExoPlayer's ProgressiveMediaPeriod.Listener. */
public interface SourceInfoListener {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
