package media;

/** Stand-in for ExoPlayer's TimestampAdjuster: 90 kHz stream timestamps to microseconds. */
public class TimestampAdjuster {
    public long adjust(long pts90Khz) {
        return pts90Khz == -9223372036854775807L ? pts90Khz : pts90Khz * 1000000L / 90000L;
    }
}
