package s8;

/** Stand-in for ExoPlayer's TrackOutput (obfuscated name as the app calls it). */
public interface x_2 {
}
