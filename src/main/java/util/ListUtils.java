/*
 * Answers whether a collection holds at least one element, treating null the same as an empty
 * collection.
 */
package util;

import java.util.Collection;

/** Null-safe list checks. */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasItems(Collection<?> list) {
        return isNotEmpty(list);
    }
}
