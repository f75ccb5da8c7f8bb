package decoder;

/** Stand-in for ExoPlayer's DecoderCounters (R8-renamed). */
public final class DecoderStats {
}
