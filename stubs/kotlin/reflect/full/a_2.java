package kotlin.reflect.full;

/** Stand-in for an obfuscated static helper class under kotlin.reflect.full (string joining; plain check). */
public final class a_2 {
    private a_2() {
    }

    /** The four parts joined into one key. */
    public static String c(String a, String b, String c, String d) {
        return String.valueOf(a) + b + c + d;
    }

    /** The three parts joined into one cache key. */
    public static String b(String a, String b, String c) {
        return String.valueOf(a) + b + c;
    }

    /** An address taken as it is written. */
    public static String a(String value) {
        return value;
    }

    /** A no-op check on a value. */
    public static void q(Object value) {
    }
}
