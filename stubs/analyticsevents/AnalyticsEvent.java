package analyticsevents;

/** Stand-in for an ExoPlayer analytics listener event (R8-merged, {@code kind} selects it). */
public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
