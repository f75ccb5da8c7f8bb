package tracks;

/** Stand-in for ExoPlayer's DefaultTrackSelector.VideoTrackInfo as the orderings read it. */
public class TrackCandidate {
    public final Params params = new Params();
    public boolean meetsConstraints;
    public boolean isSupported;
    public int primaryScore;
    public int secondaryScore;

    /** Supported and within constraints first. */
    public static int compareByPreference(TrackCandidate first, TrackCandidate second) {
        int byConstraints = Boolean.compare(first.meetsConstraints, second.meetsConstraints);
        if (byConstraints != 0) {
            return byConstraints;
        }
        return Boolean.compare(first.isSupported, second.isSupported);
    }

    /** Selection parameters of a candidate. */
    public static class Params {
        public boolean invertOrder;
    }
}
