package track;

/** Stand-in for ExoPlayer's MediaPeriodId as analytics events carry it (plain). */
public class TrackGroupKey {
}
