package tracks;

/** Stand-in for ExoPlayer's TrackGroupArray: the track groups of a media period. */
public final class TrackGroupArray {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup[] groups) {
        this.groups = groups == null ? new TrackGroup[0] : groups;
        this.length = this.groups.length;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }
}
