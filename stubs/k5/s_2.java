package k5;

/** Stand-in for an ExoPlayer track-format helper (obfuscated name as the app calls it; plain). */
public final class s_2 {
    private s_2() {
    }

    /** Hands the built format to the track output. */
    public static void o(com.google.android.exoplayer2.m0_2 builder, s8.x_2 output) {
    }
}
