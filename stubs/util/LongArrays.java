package util;

/** Stand-in for ExoPlayer's Util long helpers (constrainValue, binarySearchCeil). */
public final class LongArrays {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /** Util.SDK_INT. */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    /** Collections-search version marker (plain). */
    public static final int VERSION = 0;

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

    /** Integer division rounding up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** Index of the last element not above the value (below it unless inclusive); -1 when there is none. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int floorIndex(java.util.ArrayList list, Long value, boolean inclusive) {
        int index = java.util.Collections.binarySearch(list, value);
        if (index < 0) {
            return -(index + 2);
        }
        while (index > 0 && ((Comparable) list.get(index - 1)).compareTo(value) == 0) {
            index--;
        }
        if (inclusive) {
            return index;
        }
        return index - 1;
    }

    /** Util.getTrackTypeString. */
    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case -2: return "none";
            case -1: return "unknown";
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case 6: return "camera motion";
            default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }
}
