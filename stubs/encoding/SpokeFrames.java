package encoding;

/** Stand-in for Glide's Options (R8-renamed). */
public final class SpokeFrames {
}
