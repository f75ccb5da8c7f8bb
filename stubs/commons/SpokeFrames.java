package commons;

/** Stand-in for a pooled frame set of the media pipeline (R8-renamed). */
public final class SpokeFrames {
}
