package na;

/** Stand-in for ExoPlayer's Util (obfuscated name as the app calls it). */
public final class a0_2 {
    private a0_2() {
    }

    /** getPcmFrameSize(pcmEncoding, channelCount): bytes per sample of the encoding times the channels. */
    public static int A(int pcmEncoding, int channelCount) {
        switch (pcmEncoding) {
            case 3:
                return channelCount;
            case 2:
            case 268435456:
                return channelCount * 2;
            case 536870912:
                return channelCount * 3;
            case 4:
            case 805306368:
            case 1342177280:
                return channelCount * 4;
            default:
                throw new IllegalArgumentException();
        }
    }

    /** msToUs: TIME_UNSET stays. */
    public static long N(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    /** usToMs: TIME_UNSET stays. */
    public static long Z(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** createHandlerForCurrentOrMainLooper. */
    public static android.os.Handler n(android.os.Handler.Callback callback) {
        android.os.Looper looper = android.os.Looper.myLooper();
        if (looper == null) {
            looper = android.os.Looper.getMainLooper();
        }
        return new android.os.Handler(looper, callback);
    }

    /**
     * binarySearchFloor (inclusive): index of the last element not above {@code value}; when there is none, 0 if
     * {@code stayInBounds}, else -1.
     */
    public static int f(long[] array, long value, boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        int index = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] <= value) {
                index = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return index == -1 && stayInBounds ? 0 : index;
    }

    /**
     * binarySearchCeil: index of the first element above {@code value} (or equal to it if {@code inclusive});
     * array.length when there is none.
     */
    public static int b(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
