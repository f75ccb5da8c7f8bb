package track;

import extractor.TrackOutput;

/** Stand-in for ExoPlayer's ChunkExtractor.TrackOutputProvider (and its track-state callback). */
public interface TrackProvider {

    TrackOutput createPlaceholder(int type, int id);

    void onStatusChanged(TrackState status);
}
