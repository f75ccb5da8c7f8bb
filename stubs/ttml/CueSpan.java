package ttml;

/** Stand-in for ExoPlayer's TTML delete-text span. */
public final class CueSpan {
}
