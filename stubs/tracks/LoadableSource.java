package tracks;

/** Stand-in for ExoPlayer's SequenceableLoader as the HLS period's callback receives it (plain). */
public interface LoadableSource {
}
