package w9;

/** Stand-in for ExoPlayer's RtspHeaders (obfuscated name as the app calls it; plain). */
public final class n_2 {
}
