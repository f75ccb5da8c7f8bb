package n8;

/** Stand-in for ExoPlayer's AnalyticsListener (obfuscated name as the app calls it; plain). */
public interface b_2 {
}
