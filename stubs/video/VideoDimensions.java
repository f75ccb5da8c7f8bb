package video;

/** Stand-in for ExoPlayer's VideoSize. */
public final class VideoDimensions {
    public int width;
    public int height;
}
