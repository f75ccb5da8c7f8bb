package extractor;

/** Stand-in for ExoPlayer's ExtractorOutput: x(id, type) is track(id, type). */
public interface ExtractorOutput {
    TrackOutput x(int id, int type);
}
