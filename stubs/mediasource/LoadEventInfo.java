package mediasource;

/** Stand-in for ExoPlayer's LoadEventInfo. */
public class LoadEventInfo {
}
