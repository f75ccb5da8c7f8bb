package listener;

import android.view.View;

/** Clicks in a list: on an item or a child view of an item of an adapter, or on an item given by its two ids. */
@SuppressWarnings("rawtypes")
public interface ItemClickListener {
    default void onItemClick(com.chad.library.adapter.base.e adapter, View view, int position) {
    }

    default void onItemChildClick(com.chad.library.adapter.base.e adapter, View view, int position) {
    }

    default void onItemClick(String first, String second) {
    }
}
