package swipe;

import android.view.View;

/** Stand-in for SwipeRecyclerView's OnItemClickListener: a click on the item at an adapter position. */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
