package video;

/** Stand-in for ExoPlayer's VideoSize (plain). */
public class VideoSizeInfo {
}
