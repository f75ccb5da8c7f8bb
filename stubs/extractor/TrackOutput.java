package extractor;

/** Stand-in for ExoPlayer's TrackOutput. */
public interface TrackOutput {
}
