package bytes;

import java.nio.charset.Charset;

/** Stand-in for ExoPlayer's ParsableByteArray (R8-renamed): reads a byte array from a position. */
public final class ByteScanner {
    public final byte[] data;
    public int position;
    public final int limit;

    public ByteScanner(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /**
     * No bounds check here, while ExoPlayer's setPosition rejects positions outside 0 to limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }
}
