package playerevents;

/** Stand-in for an ExoPlayer analytics listener event (event time, decoder counters, event kind). */
public final class ListenerEvent {
    public final Object eventTime;
    public final Object counters;
    public final int kind;

    public ListenerEvent(Object eventTime, Object counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }
}
