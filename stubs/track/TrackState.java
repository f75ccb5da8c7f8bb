package track;

/** Stand-in for a track's state as reported to a TrackProvider. */
public class TrackState {
    public int state;
}
