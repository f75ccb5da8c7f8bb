package w9;

/** Stand-in for ExoPlayer's RtspSessionTiming (obfuscated name as the app calls it; plain): a start and b end in ms. */
public final class a0_2 {
    /** The default timing: starts at 0, no known end. */
    public static final a0_2 c = new a0_2(0L, -9223372036854775807L);

    public final long a;
    public final long b;

    public a0_2(long startTimeMs, long endTimeMs) {
        this.a = startTimeMs;
        this.b = endTimeMs;
    }

    /** parseTiming(sdpRangeAttribute): plain, the default timing. */
    public static a0_2 a(String sdpRangeAttribute) {
        return c;
    }
}
