package na;

/** Stand-in for ExoPlayer's ParsableByteArray (obfuscated name as the app calls it): bytes read big-endian. */
public final class s_2 {
    public byte[] a;
    public int b;

    public s_2(byte[] data) {
        this.a = data;
    }

    /** setPosition. */
    public void G(int position) {
        this.b = position;
    }

    /** readUnsignedIntToInt. */
    public int y() {
        int value = ((a[b] & 0xFF) << 24) | ((a[b + 1] & 0xFF) << 16) | ((a[b + 2] & 0xFF) << 8) | (a[b + 3] & 0xFF);
        b += 4;
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
