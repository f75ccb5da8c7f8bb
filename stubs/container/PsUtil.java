package container;

/** Stand-in for ExoPlayer's MPEG-PS helpers (R8-renamed). */
public final class PsUtil {
    private PsUtil() {
    }

    /** The big-endian int at {@code position} of {@code data}. */
    public static int peekInt(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
