package androidx.camera.camera2.internal;

/**
 * Stand-in for ExoPlayer's analytics MediaPeriodQueueTracker, which the app reaches under this obfuscated name:
 * a timeline, b the media periods, d the current period, e the playing period, f the reading period. camera2's
 * metering state reaches it too: b its session config, c its use-case config, e its pending resolver.
 */
public class n1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /** findCurrentPlayerMediaPeriodInQueue (no player here: none). */
    public static Object c(Object player, Object queue, Object playingPeriod, Object period) {
        return null;
    }

    /** The second value this holder is refreshed from (none here). */
    public Object b() {
        return null;
    }

    /** The reading period, as the analytics collector names it. */
    public Object getReadingPeriod() {
        return f;
    }

    /** updateMediaPeriodTimelines. */
    public void i(Object timeline) {
        a = timeline;
    }
}
