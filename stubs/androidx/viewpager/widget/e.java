package androidx.viewpager.widget;

import android.util.Log;
import android.widget.EditText;

import java.util.List;

/** Stand-in for R8-outlined helpers (strings, a float formula, a list item) that the app calls under this obfuscated name. */
public final class e {
    private e() {
    }

    /** Logs prefix + value under tag. */
    public static void t(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Appends value, text, second value and suffix to the builder; answers the builder's text. */
    public static String y(StringBuilder builder, int value, String text, int value2, String suffix) {
        builder.append(value);
        builder.append(text);
        builder.append(value2);
        builder.append(suffix);
        return builder.toString();
    }

    /** The text of an edit field. */
    public static String l(EditText editText) {
        return String.valueOf(editText.getText());
    }

    /** (first - second) * factor + offset. */
    public static float d(float first, float second, float factor, float offset) {
        return (first - second) * factor + offset;
    }

    /** The item that is the given count from the end of the list. */
    public static Object h(int fromEnd, List<?> list) {
        return list.get(list.size() - fromEnd);
    }

    public static String m(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    public static StringBuilder p(String text, String suffix) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(suffix);
        return builder;
    }

    /** Appends text, separator, second text and suffix to the builder; answers the builder's text. */
    public static String z(StringBuilder builder, String text, String separator, String text2, String suffix) {
        builder.append(text);
        builder.append(separator);
        builder.append(text2);
        builder.append(suffix);
        return builder.toString();
    }
}
