package constraints;

/** Stand-in for WorkManager's Trackers (R8-renamed; plain). */
public class ConstraintTrackers {
}
