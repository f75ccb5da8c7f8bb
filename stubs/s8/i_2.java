package s8;

import java.io.EOFException;
import java.io.IOException;

/**
 * Stand-in for ExoPlayer's DefaultExtractorInput (obfuscated name as the app calls it): reads and peeks over an
 * in-memory stream.
 */
public class i_2 {
    /** Peek position (absolute). */
    public long c;
    /** Read position. */
    public long d;
    /** Peek offset from the read position. */
    public int f;
    private final byte[] data;

    public i_2(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    /** getLength. */
    public long m() {
        return data.length;
    }

    /** read: up to {@code length} bytes at the read position; -1 at the end. */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int available = (int) Math.min(length, data.length - d);
        if (available <= 0) {
            return -1;
        }
        System.arraycopy(data, (int) d, buffer, offset, available);
        advance(available);
        return available;
    }

    /** readFully with allowEndOfInput: false when the input ends before the first byte and that is allowed. */
    public boolean d(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (d + length > data.length) {
            if (allowEndOfInput && d >= data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, (int) d, buffer, offset, length);
        advance(length);
        return true;
    }

    /** peekFully with allowEndOfInput. */
    public boolean l(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        long from = d + f;
        if (from + length > data.length) {
            if (allowEndOfInput && from >= data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, (int) from, buffer, offset, length);
        f += length;
        c = d + f;
        return true;
    }

    /** advancePeekPosition with allowEndOfInput. */
    public boolean b(int length, boolean allowEndOfInput) throws IOException {
        long from = d + f;
        if (from + length > data.length) {
            if (allowEndOfInput && from >= data.length) {
                return false;
            }
            throw new EOFException();
        }
        f += length;
        c = d + f;
        return true;
    }

    /** skipFully. */
    public void s(int length) throws IOException {
        if (d + length > data.length) {
            throw new EOFException();
        }
        advance(length);
    }

    private void advance(int length) {
        d += length;
        f = Math.max(0, f - length);
        c = d + f;
    }
}
