package app.listener;

import android.view.View;

/** Click on an item of an adapter. */
public interface ItemClickCallback {
    void onItemClicked(com.chad.library.adapter.base.e adapter, View view, int position);
}
