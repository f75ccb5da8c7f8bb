package app.media.mixed;

import android.view.View;

/** Removes one picked medium from the mixed-media compose grid and lays the rest out again. */
public final class DeleteClickListener implements View.OnClickListener {
    public final MediaMixedAdapter adapter;
    public final int position;

    public DeleteClickListener(MediaMixedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MediaMixedAdapter adapter = this.adapter;
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        adapter.items.remove(position);
        adapter.computeSizes();
        adapter.notifyDataSetChanged();
    }
}
