package c9;

/** Stand-in for ExoPlayer's TS TrackIdGenerator (obfuscated name as the app calls it). */
public final class e0_2 {
    /** Current track id. */
    public int d = Integer.MIN_VALUE;
    /** Current format id. */
    public String e;

    /** generateNewId. */
    public void a() {
        d = d == Integer.MIN_VALUE ? 0 : d + 1;
        e = String.valueOf(d);
    }

    /** maybeThrowUninitializedError. */
    public void b() {
        if (d == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
