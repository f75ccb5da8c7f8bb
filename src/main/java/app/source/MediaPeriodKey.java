package app.source;

/** Identifies a media period: its uid and window sequence number. */
public class MediaPeriodKey {
    public Object periodUid;
}
