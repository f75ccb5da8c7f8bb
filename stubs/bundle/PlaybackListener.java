package bundle;

/** Stand-in for ExoPlayer's AnalyticsListener as the app names it (plain). */
public interface PlaybackListener {
}
