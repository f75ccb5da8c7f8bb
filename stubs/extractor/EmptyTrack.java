package extractor;

/** Stand-in for ExoPlayer's DummyTrackOutput: a track that drops its samples. */
public class EmptyTrack implements TrackOutput {
}
