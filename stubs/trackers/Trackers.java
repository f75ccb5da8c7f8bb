package trackers;

/** Stand-in for WorkManager's constraint Trackers. */
public class Trackers {
}
