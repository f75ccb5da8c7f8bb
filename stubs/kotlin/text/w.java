package kotlin.text;

/** Stand-in for an obfuscated kotlin.text helper (startsWith). */
public final class w {
    private w() {
    }

    /** startsWith(text, prefix, ignoreCase). */
    public static boolean G(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
