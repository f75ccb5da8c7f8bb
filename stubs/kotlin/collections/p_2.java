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
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return list.get(0);
    }
}
