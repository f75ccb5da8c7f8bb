package container;

import media.ParsableByteArray;

/** Stand-in for ExoPlayer's PsDurationReader SCR reading (R8-renamed). */
public final class PtsReader {
    private PtsReader() {
    }

    /** The system clock reference of the pack header at the buffer's position, or C.TIME_UNSET. */
    public static long readScrValue(ParsableByteArray buffer) {
        int p = buffer.position;
        byte[] d = buffer.data;
        if (d == null || d.length - p < 9) {
            return -9223372036854775807L;
        }
        if ((d[p] & 0xC4) != 0x44 || (d[p + 2] & 0x04) != 0x04 || (d[p + 4] & 0x04) != 0x04
                || (d[p + 5] & 0x01) != 0x01 || (d[p + 8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return (((long) d[p] & 0x38) >> 3) << 30
                | ((long) d[p] & 0x03) << 28
                | ((long) d[p + 1] & 0xFF) << 20
                | (((long) d[p + 2] & 0xF8) >> 3) << 15
                | ((long) d[p + 2] & 0x03) << 13
                | ((long) d[p + 3] & 0xFF) << 5
                | ((long) d[p + 4] & 0xF8) >> 3;
    }
}
