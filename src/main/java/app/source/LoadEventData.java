package app.source;

/** Data of a media load event. */
public class LoadEventData {
    public long elapsedRealtimeMs;
}
