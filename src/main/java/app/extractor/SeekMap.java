package app.extractor;

/** Where a stream can be sought (ExoPlayer's SeekMap, library internal; plain). */
public interface SeekMap {
    default boolean isSeekable() {
        return false;
    }

    default long getDurationUs() {
        return -9223372036854775807L;
    }
}
