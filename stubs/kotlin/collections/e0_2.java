package kotlin.collections;

/** Stand-in for an obfuscated kotlin.collections helper: the text form of a collection. */
public final class e0_2 {
    private e0_2() {
    }

    public static String h(Object collection) {
        return String.valueOf(collection);
    }

    /** setOf(element). */
    public static <T> java.util.Set<T> x(T element) {
        return java.util.Collections.singleton(element);
    }

    /** minus(set, element). */
    public static <T> java.util.Set<T> u(java.util.Set<? extends T> set, T element) {
        java.util.LinkedHashSet<T> result = new java.util.LinkedHashSet<>(set);
        result.remove(element);
        return result;
    }

    /** Wraps a substitution so captured types are approximated (plain: hands it back). */
    public static Object C(Object substitution) {
        return substitution;
    }

    /** Argument check of a reflective call (plain: the stand-in callers take any arguments). */
    public static void a(Object caller, Object[] args) {
    }
}
