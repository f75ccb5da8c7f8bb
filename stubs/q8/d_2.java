package q8;

/** Stand-in for ExoPlayer's DecoderCounters (obfuscated names as the app calls them). */
public class d_2 {
    /** Dropped buffers. */
    public int g;
    /** Dropped input buffers. */
    public int e_3;
}
