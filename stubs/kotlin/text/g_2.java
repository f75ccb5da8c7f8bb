package kotlin.text;

/** Stand-in for an obfuscated kotlin.text helper: the hex digit pairs of each byte value. */
public final class g_2 {
    private g_2() {
    }

    /** For each byte value, its two lower-case hex digits packed as (high << 8) | low. */
    public static final int[] a = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            a[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 0xF);
        }
    }
}
