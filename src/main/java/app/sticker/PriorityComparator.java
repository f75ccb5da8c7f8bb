package app.sticker;

import java.util.Comparator;

/**
 * Order of the priority task queue: tasks that can be compared (Comparable) in their own order, before tasks that
 * cannot; mode 1 reverses it.
 */
public final class PriorityComparator implements Comparator<Object> {
    public final int mode;

    public PriorityComparator(int mode) {
        this.mode = mode;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(Object first, Object second) {
        int result;
        if (first instanceof Comparable && second != null && first.getClass().isInstance(second)) {
            result = ((Comparable) first).compareTo(second);
        } else if (first instanceof Comparable) {
            result = -1;
        } else if (second instanceof Comparable) {
            result = 1;
        } else {
            result = 0;
        }
        return mode == 1 ? -result : result;
    }
}
