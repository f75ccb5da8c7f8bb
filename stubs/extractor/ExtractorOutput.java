package extractor;

import app.extractor.SeekMap;

/** Stand-in for ExoPlayer's ExtractorOutput: x(id, type) is track(id, type). */
public interface ExtractorOutput {
    default TrackOutput x(int id, int type) {
        return getSampleStream(id, type);
    }

    TrackOutput getSampleStream(int id, int type);

    default void endTracks() {
    }

    default void seekMap(SeekMap seekMap) {
    }
}
