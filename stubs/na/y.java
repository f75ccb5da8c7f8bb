package na;

/** Stand-in for ExoPlayer's TimestampAdjuster (obfuscated name as the app calls it; plain). */
public class y {
}
