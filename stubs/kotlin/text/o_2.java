package kotlin.text;

/** Stand-in for an obfuscated kotlin.text helper (removePrefix). */
public final class o_2 {
    private o_2() {
    }

    /** removePrefix(text, prefix). */
    public static String U(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
