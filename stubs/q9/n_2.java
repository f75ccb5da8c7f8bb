package q9;

/** Stand-in for ExoPlayer's LoadEventInfo (obfuscated name as the app calls it; plain). */
public class n_2 {
}
