/*
 * Builds a Cue; alignments, bitmap, position anchor, window color and shear stay at ExoPlayer
 * Cue.Builder's defaults, with no setter here.
 */
package text;

/** Stand-in for ExoPlayer's Cue.Builder. */
public final class CueBuilder {
    public CharSequence text;
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public float textSize = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public Cue build() {
        return new Cue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, -3.4028235E38f, false, 0xFF000000, verticalType, 0f);
    }
}
