package androidx.recyclerview.widget;

/**
 * Stand-in for androidx.recyclerview.widget.SimpleItemAnimator: the item animator the list tells, after its layout,
 * of each row added, removed, moved or changed in place (with where the row was and is now).
 */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    public abstract boolean animateAdd(RecyclerView.ViewHolder holder);

    public abstract boolean animateRemove(RecyclerView.ViewHolder holder);

    public abstract boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY);

    public abstract boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromLeft, int fromTop, int toLeft, int toTop);
}
