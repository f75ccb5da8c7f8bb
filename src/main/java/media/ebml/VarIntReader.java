/*
 * Reads a variable-length integer whose byte count comes from its first byte. State 0 reads the
 * first byte and works out the length; the rest of the bytes are then read and combined
 * big-endian, with the optional removal of mask bits. state and length are fields, so if reading
 * the remaining bytes throws, the next call resumes in state 1 without rereading the first byte.
 * Every return path sets state back to 0.
 */
package media.ebml;

import androidx.core.util.Preconditions$zzc;

import java.io.IOException;

import s8.i_2;

public final class VarIntReader {

    public static final long[] LENGTH_MASKS = new long[0];
    public int length;
    public final byte[] scratch = new byte[8];
    public int state;

    /**
     * The first byte is masked with 255. If removeMask is set, the bits in LENGTH_MASKS[length -
     * 1] are cleared. The following length - 1 bytes are then shifted in big-endian.
     */
    public static long parseValue(byte[] bytes, int length, boolean removeMask) {
        long value = bytes[0] & 255;
        if (removeMask) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    /**
     * Checks mask indices 0 to 7 in order and returns 1 plus the first index whose mask shares a
     * bit with firstByte, or -1 if none do.
     */
    public static int lengthFromFirstByte(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((LENGTH_MASKS[i] & firstByte) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /** Returns -1 at the end of input and -2 when the length exceeds {@code maxLength}. */
    public final long readVarInt(i_2 extractorInput, boolean allowEndOfInput, boolean removeMask, int maxLength) throws IOException {
        int state = this.state;
        byte[] bytes = this.scratch;
        if (state == 0) {
            if (!extractorInput.d(bytes, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByteLength = lengthFromFirstByte(bytes[0] & 255);
            this.length = firstByteLength;
            // An unmatched first byte throws with state still 0, so the next call starts afresh.
            if (firstByteLength == -1) {
                throw new IllegalStateException(Preconditions$zzc.b(""));
            }
            this.state = 1;
        }
        int length = this.length;
        // A length above maxLength returns -2 and resets state, so the next call starts from a new
        // first byte.
        if (length > maxLength) {
            this.state = 0;
            return -2L;
        }
        // A one-byte value is already complete in the buffer, so no further read is needed.
        if (length != 1) {
            extractorInput.d(bytes, 1, length - 1, false);
        }
        this.state = 0;
        return parseValue(bytes, this.length, removeMask);
    }
}
