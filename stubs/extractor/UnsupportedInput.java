package extractor;

/** Stand-in for ExoPlayer's unsupported input notice (R8-renamed). */
public final class UnsupportedInput {
}
