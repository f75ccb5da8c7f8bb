package app.audio;

/** Maps a time in microseconds to a position in the stream's own units. */
public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
