package ttml;

/** Stand-in for ExoPlayer's TtmlRegion. */
public final class CueStyle {
    /**
     * Fields start at 0 here; ExoPlayer's TtmlRegion(id) starts them unset.
     */
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public float width;
    public float height;
    public float textSize;
    public int textSizeType;
    public int verticalType;
}
