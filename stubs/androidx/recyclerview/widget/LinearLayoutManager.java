package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical or horizontal list. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    private boolean reverseLayout;
    private boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any int is accepted here, while the library's constructor and setOrientation throw
        // IllegalArgumentException for a value other than HORIZONTAL or VERTICAL.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return stackFromEnd;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPositionWithOffset(position, offset);
        }
    }

    @Override
    int layoutOrientation() {
        return orientation;
    }

    @Override
    boolean layoutReverse() {
        return reverseLayout;
    }

    @Override
    boolean layoutStackFromEnd() {
        return stackFromEnd;
    }
}
