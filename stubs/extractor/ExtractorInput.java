package extractor;

import java.io.IOException;

/** Stand-in for ExoPlayer's ExtractorInput: read position, length, skip and peek. */
public abstract class ExtractorInput {
    public long position;
    public long length = -1;
    public long peekPosition;

    public abstract void skip(int length) throws IOException;

    public abstract boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return peek(target, offset, length, allowEndOfInput);
    }

    public boolean advancePeek(int length, boolean allowEndOfInput) throws IOException {
        // Moves no peek position here, unlike ExoPlayer, which advances the peek position by
        // length.
        return true;
    }
}
