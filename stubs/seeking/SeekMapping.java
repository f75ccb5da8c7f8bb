package seeking;

/** Stand-in for ExoPlayer's SeekMap. */
public interface SeekMapping {
    long durationUs();

    boolean isSeekable();
}
