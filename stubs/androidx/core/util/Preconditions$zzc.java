package androidx.core.util;

/** Stand-in for the app's hidden-string holder under androidx.core.util: b hands back the text it is given. */
public final class Preconditions$zzc {
    private Preconditions$zzc() {
    }

    public static String b(String text) {
        return text;
    }
}
