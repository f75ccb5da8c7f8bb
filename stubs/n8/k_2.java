package n8;

/** Stand-in for ExoPlayer's PlaybackStatsListener (obfuscated names as the app calls them; plain counters). */
public class k_2 implements b_2 {
    /** Last video format's load data. */
    public Object v;
    /** Last playback error. */
    public Object n;
    /** Dropped frames. */
    public long x;
    /** Audio underruns. */
    public long y;
}
