package app.media.mixed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of a mixed-media grid of six spans, the same arrangement as the compose grid: up to five items in
 * wide/half/third rows, more than that in rows of {@code columns} with the remainder in the first row.
 */
public final class MediaGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public static final int SPAN_COUNT = 6;
    public final int count;
    public final int columns;

    public MediaGridSpanSizeLookup(int count, int columns) {
        this.count = count;
        this.columns = columns;
    }

    @Override
    public int getSpanSize(int position) {
        int count = this.count;
        int columns = this.columns <= 0 ? 3 : this.columns;
        int third = SPAN_COUNT / columns;
        switch (count) {
            case 0:
            case 1:
                return SPAN_COUNT;
            case 2:
                return SPAN_COUNT / 2;
            case 3:
                // one wide item over two halves
                return position == 0 ? SPAN_COUNT : SPAN_COUNT / 2;
            case 4:
                // one wide item over a row of three
                return position == 0 ? SPAN_COUNT : third;
            case 5:
                // two halves over a row of three
                return position < 2 ? SPAN_COUNT / 2 : third;
            default:
                int firstRow = count % columns == 0 ? columns : count % columns;
                if (position < firstRow) {
                    return SPAN_COUNT / firstRow;
                }
                return third;
        }
    }
}
