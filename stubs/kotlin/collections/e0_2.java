package kotlin.collections;

/** Stand-in for an obfuscated kotlin.collections helper: the text form of a collection. */
public final class e0_2 {
    private e0_2() {
    }

    public static String h(Object collection) {
        return String.valueOf(collection);
    }
}
