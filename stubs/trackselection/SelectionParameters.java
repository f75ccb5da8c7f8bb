package trackselection;

/** Stand-in for ExoPlayer's DefaultTrackSelector.Parameters: the viewport the video should fit. */
public class SelectionParameters {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
