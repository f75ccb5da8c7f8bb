package n8;

/** Stand-in for ExoPlayer's AnalyticsListener.EventTime (obfuscated name as the app calls it; plain). */
public class a_2 {
}
