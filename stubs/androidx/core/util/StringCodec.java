package androidx.core.util;

/** Stand-in for the app's hidden-string holder under this name: decode hands back the text it is given. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
