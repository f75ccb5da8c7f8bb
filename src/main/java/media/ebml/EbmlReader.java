/*
 * Keeps reader state (position, state, element id, an element stack and a VarIntReader) and reads
 * fixed-length big-endian unsigned integers through a shared 8-byte buffer.
 */
package media.ebml;

import java.io.IOException;
import java.util.ArrayDeque;

import s8.i_2;

import app.chat2.TaskRunner;

public final class EbmlReader {
    public long elementPosition;
    public int state;
    public int elementId;
    public TaskRunner output;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque elementStack = new ArrayDeque<>();
    public final VarIntReader varIntReader = new VarIntReader();

    /** Reads {@code length} bytes as a big-endian unsigned value. */
    public final long readLong(i_2 extractorInput, int length) throws IOException {
        byte[] scratch = this.scratch;
        extractorInput.d(scratch, 0, length, false);
        long value = 0;
        // Each byte is masked with 255 to drop sign extension, then shifted in from the right. For
        // example, bytes 0x01, 0xFF give 511. length must not exceed 8, the size of the scratch
        // buffer.
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (scratch[i] & 255);
        }
        return value;
    }
}
