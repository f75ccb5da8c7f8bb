package tracks;

/** Stand-in for ExoPlayer's DefaultTrackSelector audio/text track info (plain: all equal). */
public class SortableTrack implements Comparable<SortableTrack> {
    public int compareWith(SortableTrack other) {
        return 0;
    }

    @Override
    public int compareTo(SortableTrack other) {
        return compareWith(other);
    }
}
