package ba;

/** Stand-in for ExoPlayer's ParsableBitArray (obfuscated name as the app calls it): reads bits of a byte array. */
public final class f_2 {
    /** data. */
    public byte[] b;
    private int byteLimit;
    private int byteOffset;
    private int bitOffset;

    public f_2(byte[] data, int limit) {
        this.b = data;
        this.byteLimit = limit;
    }

    /** setPosition(bits). */
    public void q(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    /** readBits(numBits). */
    public int j(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (b[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            t(1);
        }
        return value;
    }

    /** skipBits(numBits). */
    public void t(int numBits) {
        int total = byteOffset * 8 + bitOffset + numBits;
        byteOffset = total / 8;
        bitOffset = total % 8;
    }
}
