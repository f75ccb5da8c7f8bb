package android.support.v4.media.session;

import android.util.Log;

/** Stand-in for R8-outlined string helpers that the app calls under this obfuscated name. */
public final class f_2 {
    private f_2() {
    }

    public static String C(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String F(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder I(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Logs prefix + value under tag. */
    public static void M(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static String O(String text, String suffix) {
        return text + suffix;
    }

    public static String t(int value, String prefix) {
        return prefix + value;
    }

    public static String y(Object value, String prefix) {
        return prefix + value;
    }
}
