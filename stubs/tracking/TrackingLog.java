package tracking;

/** Stand-in for WorkManager's ConstraintTrackingWorker log tag (obfuscated holder as the app calls it). */
public final class TrackingLog {
    public static final String tag = "WM-ConstraintTrkngWrkr";

    private TrackingLog() {
    }
}
