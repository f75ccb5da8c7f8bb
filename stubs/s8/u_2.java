package s8;

/** Stand-in for ExoPlayer's SeekMap (obfuscated name as the app calls it). */
public interface u_2 {
}
