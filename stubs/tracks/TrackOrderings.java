package tracks;

import com.google.common.collect.t6_2;

/** Stand-in for ExoPlayer's DefaultTrackSelector orderings: values in natural order, or no order. */
public final class TrackOrderings {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final t6_2 valueOrder = new t6_2() {
        @Override
        public int compare(Object left, Object right) {
            return ((Comparable) left).compareTo(right);
        }
    };

    @SuppressWarnings("rawtypes")
    public static final t6_2 defaultOrder = new t6_2() {
        @Override
        public int compare(Object left, Object right) {
            return 0;
        }
    };

    private TrackOrderings() {
    }
}
