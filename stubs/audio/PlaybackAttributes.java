package audio;

/** Stand-in for ExoPlayer's AudioAttributes (R8-renamed): the values an Android AudioAttributes is built from. */
public final class PlaybackAttributes {
    public int contentType;
    public int flags;
    public int usage = 1;
    public int capturePolicy = 1;
    public int spatializationBehavior;
}
