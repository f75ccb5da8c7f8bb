/*
 * Lets the user reorder the cells of MediaMixedAdapter by dragging within a grid, moving the entry
 * in the adapter's items list and notifying the adapter so the views follow. Swiping is disabled
 * and onSwiped does nothing.
 */
package app.media.mixed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class MediaMixedTouchCallback extends ItemTouchHelper.Callback {
    public final MediaMixedAdapter adapter;

    public MediaMixedTouchCallback(MediaMixedAdapter MediaMixedAdapter) {
        this.adapter = MediaMixedAdapter;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Any other layout manager gets no movement at all.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // drag in all four directions, no swipe
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = viewHolder1.getAdapterPosition();
        ArrayList data = this.adapter.items;
        int i;
        // Adjacent swaps carry the dragged item to toPosition and shift the items between one step
        // toward fromPosition; e.g. moving 0 to 3 in [A, B, C, D] gives [B, C, D, A].
        if (fromPosition < toPosition) {
            i = fromPosition;
            while (i < toPosition) {
                Collections.swap(data, i, i + 1);
                i++;
            }
        } else {
            i = fromPosition;
            while (i > toPosition) {
                Collections.swap(data, i, i - 1);
                i--;
            }
        }
        this.adapter.notifyItemMoved(fromPosition, toPosition);
        // Both ends are rebound so they pick up the size of their new slot and a fresh position
        // for the delete listener.
        this.adapter.notifyItemChanged(fromPosition);
        this.adapter.notifyItemChanged(toPosition);
        return true;
    }
}
