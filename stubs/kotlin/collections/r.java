package kotlin.collections;

/** Stand-in for an obfuscated kotlin.collections helper (collectionSizeOrDefault). */
public final class r {
    private r() {
    }

    /** collectionSizeOrDefault(iterable, default). */
    public static int C(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
