package s8;

/** Stand-in for ExoPlayer's FlacStreamMetadata (obfuscated name as the app calls it; plain). */
public class q_2 {
}
