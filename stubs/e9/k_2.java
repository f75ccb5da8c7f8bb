package e9;

/** Stand-in for ExoPlayer's MediaCodecAdapter (obfuscated name as the app calls it). */
public interface k_2 {
}
