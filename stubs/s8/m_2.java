package s8;

import java.io.IOException;

/** Stand-in for ExoPlayer's ExtractorInput (obfuscated name as the app calls it). */
public interface m_2 {
    /** readFully with allowEndOfInput. */
    boolean d(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** peekFully with allowEndOfInput. */
    boolean l(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** getLength. */
    long m();

    /** advancePeekPosition. */
    void o(int length) throws IOException;

    /** getPeekPosition. */
    long p();

    /** resetPeekPosition. */
    void r();

    /** peekFully. */
    void a(int offset, int length, byte[] buffer) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    /** skipFully. */
    void s(int length) throws IOException;

    long getPosition();
}
