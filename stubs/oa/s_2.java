package oa;

/** Stand-in for ExoPlayer's VideoFrameReleaseHelper (obfuscated names as the app calls them): vsync timing. */
public class s_2 {
    /** Vsync duration in ns. */
    public long k;
    /** Vsync offset in ns. */
    public long l;
}
