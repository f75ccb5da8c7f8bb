package ma;

/** Stand-in for an ExoPlayer upstream interface (obfuscated name as the app calls it). */
public interface z_2 {
}
