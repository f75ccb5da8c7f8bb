package listener;

import android.view.View;

/** Click on a child view of a list item (the "agree" button of a friend request is one). */
@SuppressWarnings("rawtypes")
public interface ItemChildClickListener extends ItemClickListener {
    default void onAgreeClick(com.chad.library.adapter.base.e adapter, View view, int position) {
    }
}
