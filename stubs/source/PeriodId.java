package source;

/** Stand-in for ExoPlayer's MediaSource.MediaPeriodId as the analytics collector names it. */
public class PeriodId {
}
