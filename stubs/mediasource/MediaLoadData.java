package mediasource;

/** Stand-in for ExoPlayer's MediaLoadData. */
public class MediaLoadData {
}
