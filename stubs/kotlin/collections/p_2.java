package kotlin.collections;

import java.util.List;

/** Stand-in for an obfuscated kotlin.collections helper (firstOrNull / single of a list). */
public final class p_2 {
    private p_2() {
    }

    /** firstOrNull. */
    public static Object O(Object list) {
        if (list instanceof List && !((List<?>) list).isEmpty()) {
            return ((List<?>) list).get(0);
        }
        if (list instanceof Iterable) {
            java.util.Iterator<?> it = ((Iterable<?>) list).iterator();
            return it.hasNext() ? it.next() : null;
        }
        return null;
    }

    /** single. */
    public static Object b0(List<?> list) {
        // Empty lists throw IllegalArgumentException here; Kotlin's single throws
        // NoSuchElementException for them.
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return list.get(0);
    }

    /** contains(iterable, element). */
    public static <T> boolean I(Iterable<? extends T> iterable, T element) {
        if (iterable instanceof java.util.Collection) {
            return ((java.util.Collection<?>) iterable).contains(element);
        }
        for (Object o : iterable) {
            if (o == null ? element == null : o.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** single(list). */
    public static Object a0(List<?> list) {
        return b0(list);
    }

    /** toSet(iterable). */
    public static <T> java.util.Set<T> m0(Iterable<? extends T> iterable) {
        // Always a LinkedHashSet; Kotlin's toSet returns emptySet or a singleton set for zero or
        // one element.
        java.util.LinkedHashSet<T> result = new java.util.LinkedHashSet<>();
        for (T t : iterable) {
            result.add(t);
        }
        return result;
    }

    /** singleOrNull(iterable). */
    public static <T> T c0(Iterable<? extends T> iterable) {
        java.util.Iterator<? extends T> it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T single = it.next();
        return it.hasNext() ? null : single;
    }
}
