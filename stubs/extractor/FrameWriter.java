package extractor;

/** Stand-in for an ExoPlayer sample writer (R8-renamed). */
public interface FrameWriter {
}
