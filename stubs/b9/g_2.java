package b9;

/** Stand-in for ExoPlayer's OggSeeker (obfuscated name as the app calls it). */
public interface g_2 {
    /** read(input). */
    long n(s8.i_2 input);

    /** createSeekMap(). */
    s8.u_2 i();

    /** startSeek(targetGranule). */
    void r(long targetGranule);
}
