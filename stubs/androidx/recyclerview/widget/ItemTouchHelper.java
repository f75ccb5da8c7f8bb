package androidx.recyclerview.widget;

/**
 * Stand-in for androidx.recyclerview.widget.ItemTouchHelper (its Callback, which decides drags and swipes); attached to
 * a list it keeps the callback (plain: the host's steps have no drag gesture to follow).
 */
public class ItemTouchHelper {
    public final Callback callback;
    public RecyclerView recyclerView;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Decides which drags and swipes an item allows and applies them. */
    public abstract static class Callback {
        /** The flags of the allowed drag and swipe directions (drag in the second byte, swipe in the first). */
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return (swipeFlags | dragFlags) | (swipeFlags << 8) | (dragFlags << 16);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
