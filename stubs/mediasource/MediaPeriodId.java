package mediasource;

/** Stand-in for ExoPlayer's MediaSource.MediaPeriodId. */
public class MediaPeriodId {
    /** Period uid. */
    public Object a;
    /** Window sequence number. */
    public long d;

    /** A copy with another period uid. */
    public MediaPeriodId b(Object periodUid) {
        MediaPeriodId copy = new MediaPeriodId();
        copy.a = periodUid;
        copy.d = d;
        return copy;
    }
}
