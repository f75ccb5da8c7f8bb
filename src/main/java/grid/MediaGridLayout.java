package grid;

import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.List;

/**
 * Cell sizes of a mixed-media message's grid of six spans (the arrangement of MediaGridSpanSizeLookup): one item
 * keeps its aspect ratio, up to five items go in wide/half/third rows, more than that in rows of three with the
 * remainder in the first row. Sizes are written to each item's displayWidth / displayHeight.
 */
public final class MediaGridLayout {
    public static final int SPAN_COUNT = 6;

    private MediaGridLayout() {
    }

    /** Span of the item at {@code position} of {@code count} items. */
    public static int spanOf(int position, int count) {
        switch (count) {
            case 0:
            case 1:
                return SPAN_COUNT;
            case 2:
                return 3;
            case 3:
                return position == 0 ? SPAN_COUNT : 3;
            case 4:
                return position == 0 ? SPAN_COUNT : 2;
            case 5:
                return position < 2 ? 3 : 2;
            default:
                int firstRow = count % 3 == 0 ? 3 : count % 3;
                return position < firstRow ? SPAN_COUNT / firstRow : 2;
        }
    }

    public static void layoutItems(int width, List<WKMixedMessageContent.MediaItem> items) {
        int count = items.size();
        int third = width / 3;
        for (int i = 0; i < count; i++) {
            WKMixedMessageContent.MediaItem item = items.get(i);
            int span = spanOf(i, count);
            int cellWidth = width * span / SPAN_COUNT;
            int cellHeight;
            if (count == 1) {
                cellHeight = item.width > 0 && item.height > 0
                        ? Math.min(width * 4 / 3, Math.max(width / 3, width * item.height / item.width)) : width;
            } else if (span == SPAN_COUNT || (count == 5 && i < 2)) {
                cellHeight = count == 3 ? width / 2 : third;
            } else {
                cellHeight = cellWidth;
            }
            item.displayWidth = cellWidth;
            item.displayHeight = cellHeight;
        }
    }

    /** Sum of the row heights (each row's tallest cell). */
    public static int totalHeight(List<WKMixedMessageContent.MediaItem> items) {
        int count = items.size();
        int total = 0;
        int used = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            used += spanOf(i, count);
            rowHeight = Math.max(rowHeight, items.get(i).displayHeight);
            if (used >= SPAN_COUNT || i == count - 1) {
                total += rowHeight;
                used = 0;
                rowHeight = 0;
            }
        }
        return total;
    }
}
