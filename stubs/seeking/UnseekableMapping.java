/*
 * Unlike ExoPlayer's Unseekable, it gives no seek points for a position.
 */
package seeking;

/** Stand-in for ExoPlayer's SeekMap.Unseekable. */
public final class UnseekableMapping implements SeekMapping {
    public final long duration;

    public UnseekableMapping(long duration) {
        this.duration = duration;
    }

    @Override
    public long durationUs() {
        return duration;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
