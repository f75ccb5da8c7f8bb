package extractor;

import java.io.IOException;

/** Stand-in for ExoPlayer's ExtractorInput. */
public interface ExtractorInput {
    void skip(int length) throws IOException;

    boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
