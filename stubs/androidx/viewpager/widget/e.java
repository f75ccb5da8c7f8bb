package androidx.viewpager.widget;

import android.util.Log;
import android.widget.EditText;

/** Stand-in for R8-outlined string helpers that the app calls under this obfuscated name. */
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
}
