package util;

/** Stand-in for ExoPlayer's Util long helpers (constrainValue, binarySearchCeil). */
public final class LongArrays {

    private LongArrays() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Index of the first element not smaller than the value (the last equal one unless inclusive). */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (index + 1 < array.length && array[index + 1] == value) {
            index++;
        }
        if (inclusive) {
            return index;
        }
        return index + 1;
    }
}
