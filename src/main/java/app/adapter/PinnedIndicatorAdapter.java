/*
 * Draws count thin vertical bars, one per pinned message, colouring the bar at index selected blue
 * and the rest light gray.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The pinned-message bar's indicator: one bar per pinned message, the current one highlighted. */
public class PinnedIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int count;
    public int selected;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Each bar is 2×12 dp; at density 3 that is 6×36 pixels.
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(2 * density), Math.round(12 * density)));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The caller's count and selected decide what shows; a selected value outside 0 to count−1
        // leaves every bar gray.
        holder.itemView.setBackgroundColor(position == selected ? Color.parseColor("#FF2F80ED") : Color.LTGRAY);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
