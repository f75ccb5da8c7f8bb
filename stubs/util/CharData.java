package util;

/** Stand-in for Glide's Util character buffers (obfuscated name as the app calls it). */
public final class CharData {
    /** Buffer for the 64 hex characters of a SHA-256 digest. */
    public static final char[] chars = new char[64];

    private CharData() {
    }
}
