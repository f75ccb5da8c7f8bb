package ma;

/** Stand-in for an ExoPlayer upstream type (obfuscated name as the app calls it; plain). */
public interface a_2 {
}
