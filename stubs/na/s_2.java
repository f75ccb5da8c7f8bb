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

    /** bytesLeft. */
    public int a() {
        // This counts to the array end because this stub keeps no limit, while ExoPlayer's counts
        // to a limit that can be set below the array length.
        return a.length - b;
    }

    /** readUnsignedByte. */
    public int v() {
        return a[b++] & 0xFF;
    }

    /** readUnsignedShort. */
    public int A() {
        int value = ((a[b] & 0xFF) << 8) | (a[b + 1] & 0xFF);
        b += 2;
        return value;
    }

    /** readInt. */
    public int h() {
        int value = ((a[b] & 0xFF) << 24) | ((a[b + 1] & 0xFF) << 16) | ((a[b + 2] & 0xFF) << 8) | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    /** readUnsignedInt. */
    public long w() {
        return h() & 0xFFFFFFFFL;
    }

    /** readUnsignedLongToLong. */
    public long z() {
        long value = ((long) h() << 32) | (h() & 0xFFFFFFFFL);
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** skipBytes. */
    public void H(int count) {
        b += count;
    }

    /** readBytes(offset, length, buffer). */
    public void f(int offset, int length, byte[] buffer) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}
