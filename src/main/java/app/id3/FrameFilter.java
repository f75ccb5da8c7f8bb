package app.id3;

/** Says which ID3 frames to decode (ExoPlayer's Id3Decoder.FramePredicate, library internal). */
public interface FrameFilter {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
