package timing;

/** Stand-in for a time window (length in ms). */
public final class TimeWindow {
    public final long lengthMs;

    public TimeWindow(long lengthMs) {
        this.lengthMs = lengthMs;
    }
}
