package tracks;

/** Stand-in for ExoPlayer's DefaultTrackSelector text track info (plain: all equal). */
public class GroupedTrack {
    public int compareWith(GroupedTrack other) {
        return 0;
    }
}
