package androidx.core.util;

/**
 * Stand-in for androidx.core.util.Preconditions as this app's code calls it. Its zzc and Messages hand back the text
 * they are given: the app's hidden strings stay hidden.
 */
public final class Preconditions {
    public static final Text zzc = new Text();

    private Preconditions() {
    }

    public static final class Text {
        public String b(String text) {
            return text;
        }
    }

    public static final class Messages {
        public static String get(String text) {
            return text;
        }
    }
}
