package ts;

/** Stand-in for ExoPlayer's TsPayloadReader. */
public interface PayloadParser {
}
